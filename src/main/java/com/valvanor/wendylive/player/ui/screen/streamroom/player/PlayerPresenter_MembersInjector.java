/*
 * Finishes a built PlayerPresenter by calling its setters for schedulers, UI resolver and
 * throwable resolver. In DaggerPlayerScreenComponent these providers are adapters over the parent
 * component, and they throw if the parent returns null. PlayerPresenter_Factory runs this right
 * after the constructor.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerPresenter_MembersInjector implements MembersInjector<PlayerPresenter> {
    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<UIResolver> uiResolverProvider;

    private final Provider<ThrowableResolver> throwableResolverProvider;

    /**
     * The assert-based null checks only take effect when assertions are enabled.
     */
    public PlayerPresenter_MembersInjector(Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider, Provider<ThrowableResolver> throwableResolverProvider) {
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
        assert uiResolverProvider != null;
        this.uiResolverProvider = uiResolverProvider;
        assert throwableResolverProvider != null;
        this.throwableResolverProvider = throwableResolverProvider;
    }

    public static MembersInjector<PlayerPresenter> create(Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider, Provider<ThrowableResolver> throwableResolverProvider) {
        return new PlayerPresenter_MembersInjector(schedulersProvider, uiResolverProvider, throwableResolverProvider);
    }

    @Override
    public void injectMembers(PlayerPresenter instance) {
        // Rejects null before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The setters run in this fixed order, with one get() each. An exception from an earlier
        // provider leaves the later setters uncalled.
        instance.setSchedulersProvider(schedulersProvider.get());
        instance.setUIResolver(uiResolverProvider.get());
        instance.setThrowableResolver(throwableResolverProvider.get());
    }
}
