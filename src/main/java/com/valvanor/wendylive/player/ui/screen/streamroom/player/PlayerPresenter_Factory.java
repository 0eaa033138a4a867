/*
 * Builds PlayerPresenter objects. Each get() gets a PlayerInteractor from its provider, constructs
 * the presenter with it, and then applies the members injector. In DaggerPlayerScreenComponent the
 * interactor provider is memoized, so all presenters share one interactor.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player;

import com.valvanor.wendylive.player.business.player.PlayerInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
    /**
     * Fills the setter dependencies after the constructor has run.
     */
    private final MembersInjector<PlayerPresenter> playerPresenterMembersInjector;

    private final Provider<PlayerInteractor> interactorProvider;

    public PlayerPresenter_Factory(MembersInjector<PlayerPresenter> playerPresenterMembersInjector, Provider<PlayerInteractor> interactorProvider) {
        assert playerPresenterMembersInjector != null;
        this.playerPresenterMembersInjector = playerPresenterMembersInjector;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public PlayerPresenter get() {
        // Constructor first, member injection second. The injected instance is the one returned.
        return MembersInjectors.injectMembers(playerPresenterMembersInjector, new PlayerPresenter(interactorProvider.get()));
    }

    /**
     * Creates a new factory on each call.
     */
    public static Factory<PlayerPresenter> create(MembersInjector<PlayerPresenter> playerPresenterMembersInjector, Provider<PlayerInteractor> interactorProvider) {
        return new PlayerPresenter_Factory(playerPresenterMembersInjector, interactorProvider);
    }
}
