/*
 * Builds a CommentActionInteractorImpl from five providers: a CommentActionsDp, a
 * SchedulersProvider, a CommentActionManager, a ChatRepo and a GlobalSubscriptionManager. The
 * constructor only stores the providers, so nothing is resolved until get() runs. Each get()
 * resolves all five and hands them to a new interactor, and create() returns a new factory around
 * the given providers.
 */
package com.valvanor.wendylive.player.business.chat;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.valvanor.Repository.ChatRepo;
import com.valvanor.wendylive.player.repository.CommentActionsDp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentActionInteractorImpl_Factory implements Factory<CommentActionInteractorImpl> {
  private final Provider<CommentActionsDp> actionDpProvider;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<CommentActionManager> commentActionManagerProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<GlobalSubscriptionManager> globManagerProvider;

  public CommentActionInteractorImpl_Factory(
      Provider<CommentActionsDp> actionDpProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<CommentActionManager> commentActionManagerProvider,
      Provider<ChatRepo> chatRepoProvider,
      Provider<GlobalSubscriptionManager> globManagerProvider) {
    // Each assert guards one provider, but only when the JVM runs with assertions enabled; without
    // them a null provider is stored silently and get() then throws NullPointerException.
    assert actionDpProvider != null;
    this.actionDpProvider = actionDpProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert commentActionManagerProvider != null;
    this.commentActionManagerProvider = commentActionManagerProvider;
    assert chatRepoProvider != null;
    this.chatRepoProvider = chatRepoProvider;
    assert globManagerProvider != null;
    this.globManagerProvider = globManagerProvider;
  }

  @Override
  public CommentActionInteractorImpl get() {
    // The argument order must match the interactor's constructor parameters; Java evaluates
    // arguments left to right, so the providers are queried in exactly this order.
    return new CommentActionInteractorImpl(
        actionDpProvider.get(),
        providerProvider.get(),
        commentActionManagerProvider.get(),
        chatRepoProvider.get(),
        globManagerProvider.get());
  }

  public static Factory<CommentActionInteractorImpl> create(
      Provider<CommentActionsDp> actionDpProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<CommentActionManager> commentActionManagerProvider,
      Provider<ChatRepo> chatRepoProvider,
      Provider<GlobalSubscriptionManager> globManagerProvider) {
    return new CommentActionInteractorImpl_Factory(
        actionDpProvider, providerProvider, commentActionManagerProvider, chatRepoProvider, globManagerProvider);
  }
}
