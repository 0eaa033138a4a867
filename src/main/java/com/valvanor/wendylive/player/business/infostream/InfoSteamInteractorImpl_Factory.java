/*
 * Builds an InfoSteamInteractorImpl from a stream id and an InfoStreamRepo, each taken from its
 * own provider when get() runs. Because the id arrives through a provider rather than as a fixed
 * value, each interactor gets whatever id that provider yields at the moment of the call.
 */
package com.valvanor.wendylive.player.business.infostream;

import com.valvanor.Repository.InfoStreamRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoSteamInteractorImpl_Factory implements Factory<InfoSteamInteractorImpl> {
  private final Provider<Integer> streamIdProvider;

  private final Provider<InfoStreamRepo> infoRepoProvider;

  public InfoSteamInteractorImpl_Factory(
      Provider<Integer> streamIdProvider, Provider<InfoStreamRepo> infoRepoProvider) {
    assert streamIdProvider != null;
    this.streamIdProvider = streamIdProvider;
    assert infoRepoProvider != null;
    this.infoRepoProvider = infoRepoProvider;
  }

  @Override
  public InfoSteamInteractorImpl get() {
    return new InfoSteamInteractorImpl(
        streamIdProvider.get(), infoRepoProvider.get());
  }

  public static Factory<InfoSteamInteractorImpl> create(
      Provider<Integer> streamIdProvider, Provider<InfoStreamRepo> infoRepoProvider) {
    return new InfoSteamInteractorImpl_Factory(streamIdProvider, infoRepoProvider);
  }
}
