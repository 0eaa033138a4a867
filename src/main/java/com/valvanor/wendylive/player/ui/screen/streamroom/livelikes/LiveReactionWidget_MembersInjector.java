/*
 * Injects a LiveReactionWidget in two steps. The presenter is set through the base-view helper,
 * and the ImageLoader is assigned directly to the widget's imageLoader field. That field must be
 * reachable from this package.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.livelikes;

import com.github.norvorio.presentationlayer.fragments.core.BaseCustomView_MembersInjector;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveReactionWidget_MembersInjector implements MembersInjector<LiveReactionWidget> {
    private final Provider<LiveReactionPresenter> presenterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    public LiveReactionWidget_MembersInjector(Provider<LiveReactionPresenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<LiveReactionWidget> create(Provider<LiveReactionPresenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {
        return new LiveReactionWidget_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(LiveReactionWidget instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Hands over the provider, not a built presenter, so the presenter is created when the
        // helper calls get().
        BaseCustomView_MembersInjector.injectPresenter(instance, presenterProvider);
        // Each injected widget gets the result of its own get() call.
        instance.imageLoader = imageLoaderProvider.get();
    }
}
