/*
 * Assembles a Retrofit by taking an OkHttpClient and a GsonConverterFactory from their providers
 * and handing both to ZApiModule.provideRetrofit$app_release. Nothing is cached here: each get
 * repeats both provider calls and the module call, and a null Retrofit throws.
 */
package com.valvanor.wendylive.player.di.modules;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for {@code ZApiModule.provideRetrofit$app_release}. */
public final class ZApiModule_ProvideRetrofit$app_releaseFactory implements Factory<Retrofit> {
  private final ZApiModule module;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Asserts only check when assertions are enabled, so null providers otherwise surface on the
   * first get.
   */
  public ZApiModule_ProvideRetrofit$app_releaseFactory(ZApiModule module, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert gsonConverterFactoryProvider != null;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the converter factory, following argument order; an exception
    // from either provider prevents the module call.
    return Preconditions.checkNotNull(
        module.provideRetrofit$app_release(httpClientProvider.get(), gsonConverterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator taking the same three arguments as the constructor.
   */
  public static Factory<Retrofit> create(ZApiModule module, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ZApiModule_ProvideRetrofit$app_releaseFactory(module, httpClientProvider, gsonConverterFactoryProvider);
  }
}
