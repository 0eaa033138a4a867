/*
 * Fills a StreamRoomPresenter's dependencies through setter calls rather than constructor
 * arguments. It holds providers for the schedulers, UI resolver and throwable resolver.
 * injectMembers pulls one value from each provider and passes it to the matching setter.
 * StreamRoomPresenter_Factory applies this injector after creating a presenter with its
 * no-argument constructor.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamRoomPresenter_MembersInjector
    implements MembersInjector<StreamRoomPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  public StreamRoomPresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
    assert throwableResolverProvider != null;
    this.throwableResolverProvider = throwableResolverProvider;
  }

  public static MembersInjector<StreamRoomPresenter> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider) {
    return new StreamRoomPresenter_MembersInjector(
        schedulersProvider, uiResolverProvider, throwableResolverProvider);
  }

  @Override
  public void injectMembers(StreamRoomPresenter instance) {
    // A null target fails here with a descriptive message, so no provider is queried for a missing
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Setters run in this fixed order: schedulers, then UI resolver, then throwable resolver. A
    // setter that reads another dependency sees only those already set, and each provider is asked
    // once per call.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUIResolver(uiResolverProvider.get());
    instance.setThrowableResolver(throwableResolverProvider.get());
  }
}
