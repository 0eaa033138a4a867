/*
 * Builds InfoStreamPresenter objects for dependency injection. Each get() takes a fresh
 * InfoStreamInteractor from its provider and passes it to the constructor. It then runs the
 * members injector over the new object, so the setter-injected dependencies are in place before
 * the presenter is returned.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.info;

import com.valvanor.wendylive.player.business.infostream.InfoStreamInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoStreamPresenter_Factory implements Factory<InfoStreamPresenter> {
    /**
     * Runs after construction and fills the dependencies that the constructor does not take.
     */
    private final MembersInjector<InfoStreamPresenter> infoStreamPresenterMembersInjector;

    private final Provider<InfoStreamInteractor> interactorProvider;

    public InfoStreamPresenter_Factory(MembersInjector<InfoStreamPresenter> infoStreamPresenterMembersInjector, Provider<InfoStreamInteractor> interactorProvider) {
        assert infoStreamPresenterMembersInjector != null;
        this.infoStreamPresenterMembersInjector = infoStreamPresenterMembersInjector;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public InfoStreamPresenter get() {
        // Construction has to come first, because member injection needs an existing instance;
        // injectMembers returns that same instance.
        return MembersInjectors.injectMembers(infoStreamPresenterMembersInjector, new InfoStreamPresenter(interactorProvider.get()));
    }

    /**
     * Makes a new factory on every call and caches nothing.
     */
    public static Factory<InfoStreamPresenter> create(MembersInjector<InfoStreamPresenter> infoStreamPresenterMembersInjector, Provider<InfoStreamInteractor> interactorProvider) {
        return new InfoStreamPresenter_Factory(infoStreamPresenterMembersInjector, interactorProvider);
    }
}
