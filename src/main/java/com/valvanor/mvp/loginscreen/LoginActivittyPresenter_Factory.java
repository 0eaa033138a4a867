/*
 * Dependency-injection factory for LoginActivittyPresenter. create() wraps the members injector
 * and two providers. Each get() then pulls a WendyApi and a SharedPreferencesHelper from those
 * providers, constructs the presenter, and runs member injection on it.
 */
package com.valvanor.mvp.loginscreen;

import com.valvanor.rest.WendyApi;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link LoginActivittyPresenter} instances.
 */
@SuppressWarnings("all")
public final class LoginActivittyPresenter_Factory implements Factory<LoginActivittyPresenter> {
  private final MembersInjector<LoginActivittyPresenter> loginActivittyPresenterMembersInjector;

  private final Provider<WendyApi> wendyApiProvider;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  public LoginActivittyPresenter_Factory(
      MembersInjector<LoginActivittyPresenter> loginActivittyPresenterMembersInjector,
      Provider<WendyApi> wendyApiProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    // These asserts fire only when assertions are enabled; otherwise a null input is stored and
    // fails later, inside get().
    assert loginActivittyPresenterMembersInjector != null;
    this.loginActivittyPresenterMembersInjector = loginActivittyPresenterMembersInjector;
    assert wendyApiProvider != null;
    this.wendyApiProvider = wendyApiProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LoginActivittyPresenter get() {
    // Every call builds a new presenter, asking the WendyApi provider before the preferences
    // provider; constructor injection finishes before the members injector runs.
    return MembersInjectors.injectMembers(
        loginActivittyPresenterMembersInjector,
        new LoginActivittyPresenter(wendyApiProvider.get(), preferencesHelperProvider.get()));
  }

  public static Factory<LoginActivittyPresenter> create(
      MembersInjector<LoginActivittyPresenter> loginActivittyPresenterMembersInjector,
      Provider<WendyApi> wendyApiProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    return new LoginActivittyPresenter_Factory(
        loginActivittyPresenterMembersInjector, wendyApiProvider, preferencesHelperProvider);
  }
}
