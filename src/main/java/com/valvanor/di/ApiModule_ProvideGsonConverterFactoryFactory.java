package com.valvanor.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies GsonConverterFactory from ApiModule.provideGsonConverterFactory. No instance is kept here, so reuse depends on how the module method is
 * scoped.
 */
public final class ApiModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final ApiModule module;

  public ApiModule_ProvideGsonConverterFactoryFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverterFactory> create(ApiModule module) {
    return new ApiModule_ProvideGsonConverterFactoryFactory(module);
  }

  /** Proxies {@link ApiModule#provideGsonConverterFactory()}. */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(ApiModule instance) {
    return instance.provideGsonConverterFactory();
  }
}
