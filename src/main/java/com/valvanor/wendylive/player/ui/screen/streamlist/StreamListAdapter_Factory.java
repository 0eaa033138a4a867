/*
 * Creates StreamListAdapter instances by passing an image loader and a favourite interactor to the
 * constructor, then running a members injector on the new object.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist;

import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.valvanor.wendylive.player.business.stremalist.FavouriteInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StreamListAdapter_Factory implements Factory<StreamListAdapter> {
    private final MembersInjector<StreamListAdapter> streamListAdapterMembersInjector;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<FavouriteInteractor> interactorProvider;

    public StreamListAdapter_Factory(
            MembersInjector<StreamListAdapter> streamListAdapterMembersInjector,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<FavouriteInteractor> interactorProvider) {
        // These asserts apply only when assertions are enabled; otherwise a null argument is
        // stored and fails on the first get().
        assert streamListAdapterMembersInjector != null;
        this.streamListAdapterMembersInjector = streamListAdapterMembersInjector;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Builds a new adapter on every call, and any caching is left to the caller, such as the
     * DoubleCheck wrapper in the component. Both providers are read before construction, so their
     * failures surface here.
     */
    @Override
    public StreamListAdapter get() {
        return MembersInjectors.injectMembers(
                streamListAdapterMembersInjector,
                new StreamListAdapter(imageLoaderProvider.get(), interactorProvider.get()));
    }

    /**
     * Static shortcut for the constructor, with the same argument rules.
     */
    public static Factory<StreamListAdapter> create(
            MembersInjector<StreamListAdapter> streamListAdapterMembersInjector,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<FavouriteInteractor> interactorProvider) {
        return new StreamListAdapter_Factory(
                streamListAdapterMembersInjector, imageLoaderProvider, interactorProvider);
    }
}
