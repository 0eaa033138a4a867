/*
 * Creates StreamListPresenter objects: the interactor goes into the constructor, then the members
 * injector sets the remaining dependencies through setters.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist;

import com.valvanor.wendylive.player.business.stremalist.StreamListInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** A {@link Factory} for {@link StreamListPresenter}. */
public final class StreamListPresenter_Factory implements Factory<StreamListPresenter> {
    private final MembersInjector<StreamListPresenter> streamListPresenterMembersInjector;
    private final Provider<StreamListInteractor> interactorProvider;

    public StreamListPresenter_Factory(
            MembersInjector<StreamListPresenter> streamListPresenterMembersInjector,
            Provider<StreamListInteractor> interactorProvider) {
        assert streamListPresenterMembersInjector != null;
        this.streamListPresenterMembersInjector = streamListPresenterMembersInjector;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Returns a new presenter on every call. Because injection runs after the constructor returns,
     * the constructor cannot rely on the schedulers, UI resolver or throwable resolver being set
     * yet.
     */
    @Override
    public StreamListPresenter get() {
        return MembersInjectors.injectMembers(
                streamListPresenterMembersInjector, new StreamListPresenter(interactorProvider.get()));
    }

    /**
     * Static shortcut for the constructor, so callers can wire the factory without calling new.
     */
    public static Factory<StreamListPresenter> create(
            MembersInjector<StreamListPresenter> streamListPresenterMembersInjector,
            Provider<StreamListInteractor> interactorProvider) {
        return new StreamListPresenter_Factory(
                streamListPresenterMembersInjector, interactorProvider);
    }
}
