/*
 * Dagger factory for FilterDataFactory: get() reads a Context from the injected provider and calls
 * the package-private constructor, creating a new instance on each call.
 */
package com.valvanor.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDataFactory_Factory implements Factory<FilterDataFactory> {
  private final Provider<Context> contextProvider;

  public FilterDataFactory_Factory(Provider<Context> contextProvider) {
    // The assert runs only when JVM assertions are enabled, so otherwise a null provider goes
    // unnoticed until get() is called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterDataFactory get() {
    return new FilterDataFactory(contextProvider.get());
  }

  public static Factory<FilterDataFactory> create(Provider<Context> contextProvider) {
    return new FilterDataFactory_Factory(contextProvider);
  }

  /**
   * Proxies {@link FilterDataFactory#FilterDataFactory(Context)}.
   */
  public static FilterDataFactory newFilterDataFactory(Context context) {
    return new FilterDataFactory(context);
  }
}
