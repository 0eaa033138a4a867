/*
 * Supplies a CropImagePresenter with a schedulers provider, a UI resolver and a throwable resolver
 * through setter calls, not field writes. The three providers are stored at construction.
 * injectMembers asks each one for a value on every call and passes the result to the matching
 * setter. The setters are called in a fixed order: schedulers, then UI resolver, then throwable
 * resolver.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropImagePresenter_MembersInjector implements MembersInjector<CropImagePresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  public CropImagePresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider) {
    // These null checks run only when assertions are enabled, so a missing provider may go
    // unnoticed until injectMembers.
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
    assert throwableResolverProvider != null;
    this.throwableResolverProvider = throwableResolverProvider;
  }

  public static MembersInjector<CropImagePresenter> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider) {
    return new CropImagePresenter_MembersInjector(
        schedulersProvider,
        uiResolverProvider,
        throwableResolverProvider);
  }

  @Override
  public void injectMembers(CropImagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because these are setters, any logic inside them runs during injection, in exactly this
    // order. A setter that relies on an earlier one can count on that call having already
    // happened.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUIResolver(uiResolverProvider.get());
    instance.setThrowableResolver(throwableResolverProvider.get());
  }
}
