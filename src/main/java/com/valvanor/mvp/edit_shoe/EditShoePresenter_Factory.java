/*
 * Builds EditShoePresenter for Dagger. Each get() pulls a WendyApi and a SharedPreferencesHelper
 * from the providers, constructs the presenter with them, and then runs the members injector on
 * that instance. create is the static entry point that wires the three dependencies in.
 */
package com.valvanor.mvp.edit_shoe;

import com.valvanor.rest.WendyApi;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditShoePresenter_Factory implements Factory<EditShoePresenter> {
  private final MembersInjector<EditShoePresenter> editShoePresenterMembersInjector;

  private final Provider<WendyApi> wendyApiProvider;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  public EditShoePresenter_Factory(
      MembersInjector<EditShoePresenter> editShoePresenterMembersInjector,
      Provider<WendyApi> wendyApiProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null is stored and fails
    // later inside get().
    assert editShoePresenterMembersInjector != null;
    this.editShoePresenterMembersInjector = editShoePresenterMembersInjector;
    assert wendyApiProvider != null;
    this.wendyApiProvider = wendyApiProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public EditShoePresenter get() {
    // Constructor injection happens first, then member injection on the new instance, which is
    // what get() returns.
    return MembersInjectors.injectMembers(
        editShoePresenterMembersInjector,
        new EditShoePresenter(wendyApiProvider.get(), preferencesHelperProvider.get()));
  }

  public static Factory<EditShoePresenter> create(
      MembersInjector<EditShoePresenter> editShoePresenterMembersInjector,
      Provider<WendyApi> wendyApiProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    return new EditShoePresenter_Factory(
        editShoePresenterMembersInjector, wendyApiProvider, preferencesHelperProvider);
  }
}
