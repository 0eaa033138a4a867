/*
 * Supplies a Retrofit for injection by calling ApiModule.provideRetrofit with a Context, an
 * OkHttpClient and a GsonConverterFactory, each taken from its own Provider at the moment get
 * runs. create builds the factory from the module and the three providers, while
 * proxyProvideRetrofit calls the module method directly with values the caller already holds. This
 * class caches nothing, so each get call invokes provideRetrofit again.
 */
package com.valvanor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // argument is accepted here and fails later, at get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert gsonConverterFactoryProvider != null;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // A null return from provideRetrofit is turned into a NullPointerException carrying this
    // message instead of being passed on to the caller.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            contextProvider.get(), httpClientProvider.get(), gsonConverterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideRetrofitFactory(
        module, contextProvider, httpClientProvider, gsonConverterFactoryProvider);
  }

  /** Proxies {@link ApiModule#provideRetrofit(Context, OkHttpClient, GsonConverterFactory)}. */
  public static Retrofit proxyProvideRetrofit(
      ApiModule instance,
      Context context,
      OkHttpClient httpClient,
      GsonConverterFactory gsonConverterFactory) {
    return instance.provideRetrofit(context, httpClient, gsonConverterFactory);
  }
}
