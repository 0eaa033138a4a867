/*
 * Fills the dependency fields of a StreamListScreenFragment from seven providers. The constructor
 * only stores the providers. injectMembers reads each one once per call and writes the result
 * straight into the fragment's fields, so those fields must be visible from this package.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.valvanor.wendylive.player.business.SimpleUserWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/** A {@link MembersInjector} for {@link StreamListScreenFragment}. */
public final class StreamListScreenFragment_MembersInjector
        implements MembersInjector<StreamListScreenFragment> {
    private final Provider<UIResolver> uiResolverProvider;
    private final Provider<NavigationResolver> navigationResolverProvider;
    /**
     * Fills the fragment's relationPresenter field.
     */
    private final Provider<StreamListPresenter> relationPresenterProvider;
    private final Provider<IToolbar> toolbarProvider;
    private final Provider<BaseActivityView> activityViewProvider;
    private final Provider<StreamListAdapter> adapterProvider;
    private final Provider<SimpleUserWrapper> simpleUserProvider;

    public StreamListScreenFragment_MembersInjector(
            Provider<UIResolver> uiResolverProvider,
            Provider<NavigationResolver> navigationResolverProvider,
            Provider<StreamListPresenter> relationPresenterProvider,
            Provider<IToolbar> toolbarProvider,
            Provider<BaseActivityView> activityViewProvider,
            Provider<StreamListAdapter> adapterProvider,
            Provider<SimpleUserWrapper> simpleUserProvider) {
        // Only effective with assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException during injectMembers.
        assert uiResolverProvider != null;
        this.uiResolverProvider = uiResolverProvider;
        assert navigationResolverProvider != null;
        this.navigationResolverProvider = navigationResolverProvider;
        assert relationPresenterProvider != null;
        this.relationPresenterProvider = relationPresenterProvider;
        assert toolbarProvider != null;
        this.toolbarProvider = toolbarProvider;
        assert activityViewProvider != null;
        this.activityViewProvider = activityViewProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert simpleUserProvider != null;
        this.simpleUserProvider = simpleUserProvider;
    }

    public static MembersInjector<StreamListScreenFragment> create(
            Provider<UIResolver> uiResolverProvider,
            Provider<NavigationResolver> navigationResolverProvider,
            Provider<StreamListPresenter> relationPresenterProvider,
            Provider<IToolbar> toolbarProvider,
            Provider<BaseActivityView> activityViewProvider,
            Provider<StreamListAdapter> adapterProvider,
            Provider<SimpleUserWrapper> simpleUserProvider) {
        return new StreamListScreenFragment_MembersInjector(
                uiResolverProvider,
                navigationResolverProvider,
                relationPresenterProvider,
                toolbarProvider,
                activityViewProvider,
                adapterProvider,
                simpleUserProvider);
    }

    @Override
    public void injectMembers(StreamListScreenFragment instance) {
        // A null fragment is rejected before any provider is read, so no provider side effects
        // happen for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments run top to bottom. If a provider throws, the fields above it are already set
        // and the ones below keep their previous values.
        instance.uiResolver = uiResolverProvider.get();
        instance.navigationResolver = navigationResolverProvider.get();
        // With the stream list component's uncached presenter provider, each injection replaces
        // the fragment's presenter with a new one.
        instance.relationPresenter = relationPresenterProvider.get();
        // May assign null, because the component's toolbar source lets a null toolbar through.
        instance.toolbar = toolbarProvider.get();
        instance.activityView = activityViewProvider.get();
        // With the component's cached adapter provider, repeated injections set the same adapter
        // again.
        instance.adapter = adapterProvider.get();
        instance.simpleUser = simpleUserProvider.get();
    }
}
