/*
 * Supplies the WendyApi for injection: get takes a Retrofit from its provider and passes it to
 * ApiModule.provideWendyApi, so each WendyApi request first triggers the Retrofit provider.
 */
package com.valvanor.di;

import com.valvanor.rest.WendyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideWendyApiFactory implements Factory<WendyApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideWendyApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WendyApi get() {
    // checkNotNull rejects a null WendyApi from the module with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideWendyApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WendyApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideWendyApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideWendyApi(Retrofit)}. */
  public static WendyApi proxyProvideWendyApi(ApiModule instance, Retrofit retrofit) {
    // Skips the providers and the null check.
    return instance.provideWendyApi(retrofit);
  }
}
