/*
 * Injects an InfoStreamWidget. The presenter goes in through the shared base-view injector, and
 * the navigation resolver is written directly to the widget's nav field. That field is assigned
 * from this class, so it has to stay visible within the package.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.info;

import com.github.norvorio.presentationlayer.fragments.core.BaseCustomView_MembersInjector;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoStreamWidget_MembersInjector implements MembersInjector<InfoStreamWidget> {
    private final Provider<InfoStreamPresenter> presenterProvider;

    private final Provider<NavigationResolver> navProvider;

    public InfoStreamWidget_MembersInjector(Provider<InfoStreamPresenter> presenterProvider, Provider<NavigationResolver> navProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert navProvider != null;
        this.navProvider = navProvider;
    }

    public static MembersInjector<InfoStreamWidget> create(Provider<InfoStreamPresenter> presenterProvider, Provider<NavigationResolver> navProvider) {
        return new InfoStreamWidget_MembersInjector(presenterProvider, navProvider);
    }

    @Override
    public void injectMembers(InfoStreamWidget instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Passes the presenter provider itself rather than a presenter, so the base-view helper
        // decides when get() runs.
        BaseCustomView_MembersInjector.injectPresenter(instance, presenterProvider);
        // Calls get() once for each widget that is injected.
        instance.nav = navProvider.get();
    }
}
