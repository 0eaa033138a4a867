/*
 * Sets the SharedPreferencesHelper field on a CommentActionHandler from a Provider. Each
 * injectMembers call asks the provider anew, and a null instance is rejected with a
 * NullPointerException. The static injectMPreferencesHelper assigns the same field but has no null
 * check of its own.
 */
package com.valvanor.comment;

import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActionHandler_MembersInjector implements MembersInjector<CommentActionHandler> {
  private final Provider<SharedPreferencesHelper> mPreferencesHelperProvider;

  public CommentActionHandler_MembersInjector(Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {  
    assert mPreferencesHelperProvider != null;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<CommentActionHandler> create(Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {  
      return new CommentActionHandler_MembersInjector(mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(CommentActionHandler instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Writes straight to the package-private field, which is why it and the handler share a
      // package.
      instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  public static void injectMPreferencesHelper(CommentActionHandler instance, Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {  
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }
}
