/*
 * Completes a LiveReactionPresenter after construction by calling its setters for schedulers, UI
 * resolver and throwable resolver. LiveReactionPresenter_Factory invokes it right after the
 * constructor. Each provider's get() runs once per injection, so the scope of that provider
 * decides whether objects are shared.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.livelikes;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveReactionPresenter_MembersInjector implements MembersInjector<LiveReactionPresenter> {
    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<UIResolver> uiResolverProvider;

    private final Provider<ThrowableResolver> throwableResolverProvider;

    /**
     * The null checks are plain asserts, so they have no effect unless assertions are enabled at
     * runtime.
     */
    public LiveReactionPresenter_MembersInjector(Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider, Provider<ThrowableResolver> throwableResolverProvider) {
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
        assert uiResolverProvider != null;
        this.uiResolverProvider = uiResolverProvider;
        assert throwableResolverProvider != null;
        this.throwableResolverProvider = throwableResolverProvider;
    }

    public static MembersInjector<LiveReactionPresenter> create(Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider, Provider<ThrowableResolver> throwableResolverProvider) {
        return new LiveReactionPresenter_MembersInjector(schedulersProvider, uiResolverProvider, throwableResolverProvider);
    }

    @Override
    public void injectMembers(LiveReactionPresenter instance) {
        // Fails fast with a descriptive NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The three setters run in this fixed order. If a provider's get() throws, the remaining
        // setters are skipped.
        instance.setSchedulersProvider(schedulersProvider.get());
        instance.setUIResolver(uiResolverProvider.get());
        instance.setThrowableResolver(throwableResolverProvider.get());
    }
}
