/*
 * Supplies HotTriviaResultsFragment's single injected field. The constructor keeps a Provider of
 * SharedPreferencesHelper, and each injection sets mPreferencesHelper from a new get() call.
 */
package com.valvanor.fragment;

import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotTriviaResultsFragment_MembersInjector implements MembersInjector<HotTriviaResultsFragment> {
  private final Provider<SharedPreferencesHelper> mPreferencesHelperProvider;

  public HotTriviaResultsFragment_MembersInjector(Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {  
    // This check only runs when assertions are enabled.
    assert mPreferencesHelperProvider != null;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<HotTriviaResultsFragment> create(Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {  
      return new HotTriviaResultsFragment_MembersInjector(mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(HotTriviaResultsFragment instance) {  
    // A null fragment fails with an explicit message instead of a bare field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  /**
   * Static variant used for one field; unlike injectMembers, it has no null check on the instance.
   */
  public static void injectMPreferencesHelper(HotTriviaResultsFragment instance, Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {  
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }
}
