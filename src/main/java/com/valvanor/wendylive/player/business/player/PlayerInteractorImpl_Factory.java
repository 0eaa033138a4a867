/*
 * Builds a PlayerInteractorImpl that joins a PlayerLibHolder with an InfoStreamRepo. The
 * constructor stores the two providers, get() resolves both and builds a new interactor, and
 * create() wraps the constructor.
 */
package com.valvanor.wendylive.player.business.player;

import com.valvanor.Repository.InfoStreamRepo;
import com.valvanor.wendylive.player.ui.screen.streamroom.player.PlayerLibHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerInteractorImpl_Factory implements Factory<PlayerInteractorImpl> {
  private final Provider<PlayerLibHolder> playerProvider;

  private final Provider<InfoStreamRepo> infoProvider;

  public PlayerInteractorImpl_Factory(
      Provider<PlayerLibHolder> playerProvider, Provider<InfoStreamRepo> infoProvider) {
    assert playerProvider != null;
    this.playerProvider = playerProvider;
    assert infoProvider != null;
    this.infoProvider = infoProvider;
  }

  @Override
  public PlayerInteractorImpl get() {
    // The holder is resolved before the repo, matching the interactor's constructor order; each
    // call yields a separate interactor.
    return new PlayerInteractorImpl(
        playerProvider.get(), infoProvider.get());
  }

  public static Factory<PlayerInteractorImpl> create(
      Provider<PlayerLibHolder> playerProvider, Provider<InfoStreamRepo> infoProvider) {
    return new PlayerInteractorImpl_Factory(playerProvider, infoProvider);
  }
}
