/*
 * Fills the three setter-injected dependencies of an InfoStreamPresenter that already exists:
 * schedulers, UI resolver and throwable resolver. InfoStreamPresenter_Factory calls it right after
 * the constructor. Each provider is asked once per injectMembers call. Whether presenters share
 * these objects therefore depends on how each provider is scoped.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.info;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoStreamPresenter_MembersInjector implements MembersInjector<InfoStreamPresenter> {
    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<UIResolver> uiResolverProvider;

    private final Provider<ThrowableResolver> throwableResolverProvider;

    /**
     * The asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
     * and fails later at get().
     */
    public InfoStreamPresenter_MembersInjector(Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider, Provider<ThrowableResolver> throwableResolverProvider) {
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
        assert uiResolverProvider != null;
        this.uiResolverProvider = uiResolverProvider;
        assert throwableResolverProvider != null;
        this.throwableResolverProvider = throwableResolverProvider;
    }

    public static MembersInjector<InfoStreamPresenter> create(Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider, Provider<ThrowableResolver> throwableResolverProvider) {
        return new InfoStreamPresenter_MembersInjector(schedulersProvider, uiResolverProvider, throwableResolverProvider);
    }

    @Override
    public void injectMembers(InfoStreamPresenter instance) {
        // Null is rejected here with a clear message instead of failing on the first setter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The setters run in a fixed order: schedulers, then UI resolver, then throwable resolver.
        // Each value comes from a separate get() call.
        instance.setSchedulersProvider(schedulersProvider.get());
        instance.setUIResolver(uiResolverProvider.get());
        instance.setThrowableResolver(throwableResolverProvider.get());
    }
}
