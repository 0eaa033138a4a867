/*
 * Fills the injected presenter field of a BaseCustomView from a provider. It only sets the field:
 * the widget attaches the presenter when it next goes on screen, or at once if attachPresenter is
 * called while it is already attached.
 */
package com.github.norvorio.presentationlayer.fragments.core;

import dagger.MembersInjector;

import javax.inject.Provider;

/** A {@link MembersInjector} for {@link BaseCustomView}. */
public final class BaseCustomView_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseCustomView<P>> {
  private final Provider<P> presenterProvider;

  public BaseCustomView_MembersInjector(Provider<P> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseCustomView<P>> create(
      Provider<P> presenterProvider) {
    return new BaseCustomView_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseCustomView<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh value from the provider.
    instance.presenter = presenterProvider.get();
  }

  public static <P extends BasePresenter> void injectPresenter(
      BaseCustomView<P> instance, Provider<P> presenterProvider) {
    // Unlike injectMembers, a null instance is not checked first; the field write throws
    // NullPointerException itself.
    instance.presenter = presenterProvider.get();
  }
}
