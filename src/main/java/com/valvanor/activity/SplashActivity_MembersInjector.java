/*
 * Keeps one provider and, on each injection, writes the provider's value into SplashActivity's
 * package-visible helper field.
 */
package com.valvanor.activity;

import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SplashActivity's preferences helper from its provider.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferencesHelper> mPreferencesHelperProvider;

  public SplashActivity_MembersInjector(
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider first shows up
    // as a NullPointerException when injectMembers runs.
    assert mPreferencesHelperProvider != null;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    return new SplashActivity_MembersInjector(mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share one helper depends on the
    // provider.
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  /**
   * The static form writes the field straight away and skips the null check on the instance.
   */
  public static void injectMPreferencesHelper(
      SplashActivity instance, Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }
}
