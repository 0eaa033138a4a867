/*
 * Dagger factory that builds a DeclinePresenter from a WendyApi provider and a
 * SharedPreferencesHelper provider, then applies the members injector to the new instance. create
 * wraps the three dependencies, and each get call asks both providers for values and returns a new
 * presenter, so this factory keeps no instance of its own.
 */
package com.valvanor.mvp.decline_shoe;

import com.valvanor.rest.WendyApi;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeclinePresenter_Factory implements Factory<DeclinePresenter> {
  private final MembersInjector<DeclinePresenter> declinePresenterMembersInjector;

  private final Provider<WendyApi> wendyApiProvider;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  public DeclinePresenter_Factory(
      MembersInjector<DeclinePresenter> declinePresenterMembersInjector,
      Provider<WendyApi> wendyApiProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as given.
    assert declinePresenterMembersInjector != null;
    this.declinePresenterMembersInjector = declinePresenterMembersInjector;
    assert wendyApiProvider != null;
    this.wendyApiProvider = wendyApiProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DeclinePresenter get() {
    // The constructor runs first, then injectMembers applies the members injector to the instance
    // before it is returned.
    return MembersInjectors.injectMembers(
        declinePresenterMembersInjector,
        new DeclinePresenter(wendyApiProvider.get(), preferencesHelperProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<DeclinePresenter> create(
      MembersInjector<DeclinePresenter> declinePresenterMembersInjector,
      Provider<WendyApi> wendyApiProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    return new DeclinePresenter_Factory(
        declinePresenterMembersInjector, wendyApiProvider, preferencesHelperProvider);
  }
}
