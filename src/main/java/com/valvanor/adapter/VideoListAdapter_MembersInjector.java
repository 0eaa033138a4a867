/*
 * Sets a VideoListAdapter's preferences helper field from a Provider, taking a fresh value from
 * the provider on each injection. create and the constructor only store the provider.
 * injectMembers rejects a null adapter, while the static injectMPreferencesHelper sets the field
 * directly without that check.
 */
package com.valvanor.adapter;

import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListAdapter_MembersInjector
    implements MembersInjector<VideoListAdapter> {
  private final Provider<SharedPreferencesHelper> mPreferencesHelperProvider;

  public VideoListAdapter_MembersInjector(
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    // This check runs only when Java assertions are enabled, so otherwise a null provider goes
    // unnoticed until get is called.
    assert mPreferencesHelperProvider != null;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<VideoListAdapter> create(
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    return new VideoListAdapter_MembersInjector(mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(VideoListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  public static void injectMPreferencesHelper(
      VideoListAdapter instance, Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }
}
