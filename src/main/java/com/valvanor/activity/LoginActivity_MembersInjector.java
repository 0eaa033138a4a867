/*
 * Fills LoginActivity's presenter and shared-preferences helper fields from Dagger providers. Each
 * injectMembers call asks every provider for a value through get(), so whether instances are
 * shared depends on how those providers are scoped. The static inject methods set one field each,
 * for callers that inject field by field.
 */
package com.valvanor.activity;

import com.valvanor.mvp.loginscreen.LoginActivittyPresenter;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivittyPresenter> mPresenterProvider;
  private final Provider<SharedPreferencesHelper> mSharedPreferencesHelperProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginActivittyPresenter> mPresenterProvider,
      Provider<SharedPreferencesHelper> mSharedPreferencesHelperProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, at injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSharedPreferencesHelperProvider != null;
    this.mSharedPreferencesHelperProvider = mSharedPreferencesHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivittyPresenter> mPresenterProvider,
      Provider<SharedPreferencesHelper> mSharedPreferencesHelperProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, mSharedPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Rejects a null activity up front with a descriptive message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If the first provider throws, the second field stays
    // unset.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharedPreferencesHelper = mSharedPreferencesHelperProvider.get();
  }

  public static void injectMPresenter(
      LoginActivity instance, Provider<LoginActivittyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSharedPreferencesHelper(
      LoginActivity instance, Provider<SharedPreferencesHelper> mSharedPreferencesHelperProvider) {
    instance.mSharedPreferencesHelper = mSharedPreferencesHelperProvider.get();
  }
}
