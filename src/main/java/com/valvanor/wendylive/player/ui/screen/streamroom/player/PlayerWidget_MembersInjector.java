/*
 * Injects a PlayerWidget with three things: its presenter, through the base-view helper, and a
 * player holder and an image loader, both assigned straight to package-visible fields.
 * DaggerPlayerScreenComponent passes a memoized holder provider, so the widget and the interactor
 * share one holder.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player;

import com.github.norvorio.presentationlayer.fragments.core.BaseCustomView_MembersInjector;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerWidget_MembersInjector implements MembersInjector<PlayerWidget> {
    private final Provider<PlayerPresenter> presenterProvider;

    private final Provider<PlayerLibHolder> playerHolderProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    public PlayerWidget_MembersInjector(Provider<PlayerPresenter> presenterProvider, Provider<PlayerLibHolder> playerHolderProvider, Provider<ImageLoader> imageLoaderProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert playerHolderProvider != null;
        this.playerHolderProvider = playerHolderProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<PlayerWidget> create(Provider<PlayerPresenter> presenterProvider, Provider<PlayerLibHolder> playerHolderProvider, Provider<ImageLoader> imageLoaderProvider) {
        return new PlayerWidget_MembersInjector(presenterProvider, playerHolderProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(PlayerWidget instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Passes the provider itself; a new presenter is built when the helper calls get().
        BaseCustomView_MembersInjector.injectPresenter(instance, presenterProvider);
        // Under DaggerPlayerScreenComponent this returns the same holder every time, because its
        // provider is wrapped in DoubleCheck.
        instance.playerHolder = playerHolderProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
    }
}
