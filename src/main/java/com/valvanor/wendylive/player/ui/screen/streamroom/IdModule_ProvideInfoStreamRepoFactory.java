/*
 * Builds an InfoStreamRepo from an IdModule plus five upstream providers. Each get() pulls one
 * value from every provider in a fixed order (socket, REST API, DPUtils, schedulers, subscription
 * manager) and hands them to module.provideInfoStreamRepo. How those providers are scoped decides
 * whether the dependencies are shared between repositories. A null repository from the module
 * becomes a NullPointerException.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.valvanor.Repository.InfoStreamRepo;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;
import com.valvanor.wendylive.player.data.socket.RxSocket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdModule_ProvideInfoStreamRepoFactory implements Factory<InfoStreamRepo> {
  private final IdModule module;

  private final Provider<RxSocket> socketProvider;

  private final Provider<LiveStreamApi> restProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<GlobalSubscriptionManager> managerProvider;

  public IdModule_ProvideInfoStreamRepoFactory(
      IdModule module,
      Provider<RxSocket> socketProvider,
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<GlobalSubscriptionManager> managerProvider) {
    // These asserts guard construction only when assertions are enabled; without them a null
    // provider is stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert socketProvider != null;
    this.socketProvider = socketProvider;
    assert restProvider != null;
    this.restProvider = restProvider;
    assert dpUtilsProvider != null;
    this.dpUtilsProvider = dpUtilsProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public InfoStreamRepo get() {
    // Argument order must match the parameter order of provideInfoStreamRepo. Every call resolves
    // all five dependencies again, because this method keeps nothing between calls.
    return Preconditions.checkNotNull(
        module.provideInfoStreamRepo(
            socketProvider.get(),
            restProvider.get(),
            dpUtilsProvider.get(),
            providerProvider.get(),
            managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards to the constructor with the same argument order.
   */
  public static Factory<InfoStreamRepo> create(
      IdModule module,
      Provider<RxSocket> socketProvider,
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<GlobalSubscriptionManager> managerProvider) {
    return new IdModule_ProvideInfoStreamRepoFactory(
        module, socketProvider, restProvider, dpUtilsProvider, providerProvider, managerProvider);
  }
}
