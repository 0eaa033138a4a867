/*
 * Gets a Context from its provider and passes it to AppModule.provideSharedPreference on each get.
 * It fails with a NullPointerException if the module returns null. The static methods either build
 * the factory or call the module method directly with a given Context.
 */
package com.valvanor.di;

import android.content.Context;

import com.valvanor.util.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferencesHelper from AppModule.provideSharedPreference. No instance is kept here, so reuse depends on how the module method is
 * scoped.
 */
public final class AppModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferencesHelper> {
  private final AppModule module;

  /**
   * Asked again on every get and never held, so the Context follows that provider's own scoping.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferenceFactory(AppModule module, Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled; otherwise a null module or provider
    // fails later, at get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesHelper> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideSharedPreference(Context)}. */
  public static SharedPreferencesHelper proxyProvideSharedPreference(AppModule instance, Context context) {
    return instance.provideSharedPreference(context);
  }
}
