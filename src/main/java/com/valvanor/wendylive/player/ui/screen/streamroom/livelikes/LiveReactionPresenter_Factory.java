/*
 * Builds LiveReactionPresenter objects. Each get() obtains a LiveReactionInteractor from its
 * provider, calls the constructor with it, and then applies the members injector. The presenter is
 * fully populated before it is returned.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.livelikes;

import com.valvanor.wendylive.player.business.chat.LiveReactionInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveReactionPresenter_Factory implements Factory<LiveReactionPresenter> {
    /**
     * Applies the setter-injected dependencies after the constructor has run.
     */
    private final MembersInjector<LiveReactionPresenter> liveReactionPresenterMembersInjector;

    private final Provider<LiveReactionInteractor> interactorProvider;

    public LiveReactionPresenter_Factory(MembersInjector<LiveReactionPresenter> liveReactionPresenterMembersInjector, Provider<LiveReactionInteractor> interactorProvider) {
        assert liveReactionPresenterMembersInjector != null;
        this.liveReactionPresenterMembersInjector = liveReactionPresenterMembersInjector;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public LiveReactionPresenter get() {
        // The order matters: the constructor needs the interactor, and member injection needs the
        // finished instance. injectMembers returns that same object.
        return MembersInjectors.injectMembers(liveReactionPresenterMembersInjector, new LiveReactionPresenter(interactorProvider.get()));
    }

    /**
     * Returns a new factory on each call.
     */
    public static Factory<LiveReactionPresenter> create(MembersInjector<LiveReactionPresenter> liveReactionPresenterMembersInjector, Provider<LiveReactionInteractor> interactorProvider) {
        return new LiveReactionPresenter_Factory(liveReactionPresenterMembersInjector, interactorProvider);
    }
}
