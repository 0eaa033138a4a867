/*
 * Gives a LoginblockPresenter its schedulers provider, UI resolver and throwable resolver through
 * setters, in that order, reading each provider once per injectMembers call.
 * LoginblockPresenter_Factory applies an injector of this type right after constructing the
 * presenter.
 */
package com.valvanor.wendylive.player.ui.screen.loginblock;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/** A {@link MembersInjector} for {@link LoginblockPresenter}. */
public final class LoginblockPresenter_MembersInjector implements MembersInjector<LoginblockPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<UIResolver> uiResolverProvider;
  private final Provider<ThrowableResolver> throwableResolverProvider;

  /**
   * Provider arguments are checked only by asserts, which do nothing unless assertions are
   * enabled.
   */
  public LoginblockPresenter_MembersInjector(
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

  /**
   * Static creator taking the same providers as the constructor.
   */
  public static MembersInjector<LoginblockPresenter> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider) {
    return new LoginblockPresenter_MembersInjector(
        schedulersProvider, uiResolverProvider, throwableResolverProvider);
  }

  @Override
  public void injectMembers(LoginblockPresenter instance) {
    // A null instance fails before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The setters run in this fixed order, with the throwable resolver set last.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUIResolver(uiResolverProvider.get());
    instance.setThrowableResolver(throwableResolverProvider.get());
  }
}
