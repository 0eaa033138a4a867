/*
 * Sets ShoeFilterFragment's two injected fields, the filter data factory and the preferences
 * helper, from Dagger providers. injectMembers asks each provider for a value on every call, so
 * whether instances are shared depends on how the providers are scoped.
 */
package com.valvanor.fragment;

import com.valvanor.util.FilterDataFactory;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoeFilterFragment_MembersInjector implements MembersInjector<ShoeFilterFragment> {
  private final Provider<FilterDataFactory> mFilterDataFactoryProvider;

  private final Provider<SharedPreferencesHelper> mPreferencesHelperProvider;

  public ShoeFilterFragment_MembersInjector(
      Provider<FilterDataFactory> mFilterDataFactoryProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, at get().
    assert mFilterDataFactoryProvider != null;
    this.mFilterDataFactoryProvider = mFilterDataFactoryProvider;
    assert mPreferencesHelperProvider != null;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<ShoeFilterFragment> create(
      Provider<FilterDataFactory> mFilterDataFactoryProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    return new ShoeFilterFragment_MembersInjector(
        mFilterDataFactoryProvider, mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(ShoeFilterFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFilterDataFactory = mFilterDataFactoryProvider.get();
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  /**
   * Static helpers that each set a single field, for callers that inject fields one at a time.
   */
  public static void injectMFilterDataFactory(
      ShoeFilterFragment instance, Provider<FilterDataFactory> mFilterDataFactoryProvider) {
    instance.mFilterDataFactory = mFilterDataFactoryProvider.get();
  }

  public static void injectMPreferencesHelper(
      ShoeFilterFragment instance, Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }
}
