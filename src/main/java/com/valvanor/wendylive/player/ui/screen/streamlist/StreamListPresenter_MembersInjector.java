/*
 * Completes a StreamListPresenter after construction by reading three providers and passing each
 * value to the matching setter.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/** A {@link MembersInjector} for {@link StreamListPresenter}. */
public final class StreamListPresenter_MembersInjector
        implements MembersInjector<StreamListPresenter> {
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<UIResolver> uiResolverProvider;
    private final Provider<ThrowableResolver> throwableResolverProvider;

    public StreamListPresenter_MembersInjector(
            Provider<SchedulersProvider> schedulersProvider,
            Provider<UIResolver> uiResolverProvider,
            Provider<ThrowableResolver> throwableResolverProvider) {
        // Checked only when assertions are enabled; with them off, a null provider is stored and
        // fails at injectMembers.
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
        assert uiResolverProvider != null;
        this.uiResolverProvider = uiResolverProvider;
        assert throwableResolverProvider != null;
        this.throwableResolverProvider = throwableResolverProvider;
    }

    public static MembersInjector<StreamListPresenter> create(
            Provider<SchedulersProvider> schedulersProvider,
            Provider<UIResolver> uiResolverProvider,
            Provider<ThrowableResolver> throwableResolverProvider) {
        return new StreamListPresenter_MembersInjector(
                schedulersProvider, uiResolverProvider, throwableResolverProvider);
    }

    /**
     * A null instance is rejected with a NullPointerException before any provider is read.
     */
    @Override
    public void injectMembers(StreamListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The setters run in a fixed order, schedulers first. If a provider throws, the setters
        // before it have already run and the ones after it have not.
        instance.setSchedulersProvider(schedulersProvider.get());
        instance.setUIResolver(uiResolverProvider.get());
        instance.setThrowableResolver(throwableResolverProvider.get());
    }
}
