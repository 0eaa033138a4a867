/*
 * Builds the CommentActionInteractor through ChatScreenModule.provideCommentActionInteractor,
 * feeding it seven dependencies: a SimpleUserWrapper, the event Bus, a CommentActionsDp, a
 * SchedulersProvider, a ChatRepo, a CommentActionManager and a GlobalSubscriptionManager. Because
 * the ChatRepo arrives through a provider, each get() also resolves a repository, so building an
 * interactor may build a repository too unless that binding is scoped. The resulting interactor is
 * itself requested through providers by the adapter factories in this package.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.utils.bus.Bus;
import com.valvanor.Repository.ChatRepo;
import com.valvanor.wendylive.player.business.SimpleUserWrapper;
import com.valvanor.wendylive.player.business.chat.CommentActionInteractor;
import com.valvanor.wendylive.player.business.chat.CommentActionManager;
import com.valvanor.wendylive.player.repository.CommentActionsDp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatScreenModule_ProvideCommentActionInteractorFactory
    implements Factory<CommentActionInteractor> {
  private final ChatScreenModule module;

  private final Provider<SimpleUserWrapper> isSimpleUserProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CommentActionsDp> actionDpProvider;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<CommentActionManager> commentActionManagerProvider;

  private final Provider<GlobalSubscriptionManager> globManagerProvider;

  public ChatScreenModule_ProvideCommentActionInteractorFactory(
      ChatScreenModule module,
      Provider<SimpleUserWrapper> isSimpleUserProvider,
      Provider<Bus> busProvider,
      Provider<CommentActionsDp> actionDpProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<ChatRepo> chatRepoProvider,
      Provider<CommentActionManager> commentActionManagerProvider,
      Provider<GlobalSubscriptionManager> globManagerProvider) {
    // Without assertions enabled, a null provider is stored silently and fails only when get() is
    // first called.
    assert module != null;
    this.module = module;
    assert isSimpleUserProvider != null;
    this.isSimpleUserProvider = isSimpleUserProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert actionDpProvider != null;
    this.actionDpProvider = actionDpProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert chatRepoProvider != null;
    this.chatRepoProvider = chatRepoProvider;
    assert commentActionManagerProvider != null;
    this.commentActionManagerProvider = commentActionManagerProvider;
    assert globManagerProvider != null;
    this.globManagerProvider = globManagerProvider;
  }

  @Override
  public CommentActionInteractor get() {
    // Arguments are evaluated left to right, so the SimpleUserWrapper is resolved first and the
    // GlobalSubscriptionManager last. If one provider throws, the ones after it are never called
    // and the module method does not run.
    return Preconditions.checkNotNull(
        module.provideCommentActionInteractor(
            isSimpleUserProvider.get(),
            busProvider.get(),
            actionDpProvider.get(),
            providerProvider.get(),
            chatRepoProvider.get(),
            commentActionManagerProvider.get(),
            globManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentActionInteractor> create(
      ChatScreenModule module,
      Provider<SimpleUserWrapper> isSimpleUserProvider,
      Provider<Bus> busProvider,
      Provider<CommentActionsDp> actionDpProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<ChatRepo> chatRepoProvider,
      Provider<CommentActionManager> commentActionManagerProvider,
      Provider<GlobalSubscriptionManager> globManagerProvider) {
    // Each call returns a separate factory that shares nothing with other factories beyond the
    // providers passed in.
    return new ChatScreenModule_ProvideCommentActionInteractorFactory(
        module,
        isSimpleUserProvider,
        busProvider,
        actionDpProvider,
        providerProvider,
        chatRepoProvider,
        commentActionManagerProvider,
        globManagerProvider);
  }
}
