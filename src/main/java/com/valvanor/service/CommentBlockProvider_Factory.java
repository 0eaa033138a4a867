/*
 * Lets Dagger supply CommentBlockProvider; create is the static entry that wraps the helper's
 * provider, and whether the helper is shared depends on that provider, not on this class.
 */
package com.valvanor.service;

import com.valvanor.util.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new CommentBlockProvider on every get, with the helper taken from its provider.
 */
public final class CommentBlockProvider_Factory implements Factory<CommentBlockProvider> {
  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  public CommentBlockProvider_Factory(Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    // The null check runs only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at the first get.
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public CommentBlockProvider get() {
    return new CommentBlockProvider(preferencesHelperProvider.get());
  }

  public static Factory<CommentBlockProvider> create(
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    return new CommentBlockProvider_Factory(preferencesHelperProvider);
  }
}
