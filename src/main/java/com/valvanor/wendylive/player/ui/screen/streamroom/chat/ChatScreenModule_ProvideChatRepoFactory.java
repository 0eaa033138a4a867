/*
 * Supplies a ChatRepo by delegating to ChatScreenModule.provideChatRepo with five values: an
 * Integer id, an RxSocket, the LiveStreamApi REST client, a DPUtils and a
 * GlobalSubscriptionManager. Each get() reads every provider once and rejects a null repository.
 * The factory keeps no instance of its own, so any reuse of a repository has to come from how this
 * factory is wrapped or scoped.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.valvanor.Repository.ChatRepo;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;
import com.valvanor.wendylive.player.data.socket.RxSocket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatScreenModule_ProvideChatRepoFactory implements Factory<ChatRepo> {
  private final ChatScreenModule module;

  /**
   * Provider of the boxed Integer that is passed first to the module method. It is read again on
   * each get(), so the id can differ between repositories.
   */
  private final Provider<Integer> idProvider;

  private final Provider<RxSocket> socketProvider;

  private final Provider<LiveStreamApi> restProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  private final Provider<GlobalSubscriptionManager> managerProvider;

  public ChatScreenModule_ProvideChatRepoFactory(
      ChatScreenModule module,
      Provider<Integer> idProvider,
      Provider<RxSocket> socketProvider,
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<GlobalSubscriptionManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert idProvider != null;
    this.idProvider = idProvider;
    assert socketProvider != null;
    this.socketProvider = socketProvider;
    assert restProvider != null;
    this.restProvider = restProvider;
    assert dpUtilsProvider != null;
    this.dpUtilsProvider = dpUtilsProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public ChatRepo get() {
    // A null repository from the module throws a NullPointerException with this message at
    // injection time.
    return Preconditions.checkNotNull(
        module.provideChatRepo(
            idProvider.get(),
            socketProvider.get(),
            restProvider.get(),
            dpUtilsProvider.get(),
            managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatRepo> create(
      ChatScreenModule module,
      Provider<Integer> idProvider,
      Provider<RxSocket> socketProvider,
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<GlobalSubscriptionManager> managerProvider) {
    // Forwards its arguments to the constructor unchanged and in the same order.
    return new ChatScreenModule_ProvideChatRepoFactory(
        module, idProvider, socketProvider, restProvider, dpUtilsProvider, managerProvider);
  }
}
