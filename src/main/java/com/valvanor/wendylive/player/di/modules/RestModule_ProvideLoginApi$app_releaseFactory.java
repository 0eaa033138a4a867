/*
 * Builds the LiveStreamApi by taking a Retrofit from its provider and passing it to
 * RestModule.provideLoginApi$app_release on each get, then throwing if the result is null.
 */
package com.valvanor.wendylive.player.di.modules;

import com.valvanor.wendylive.player.data.rest.LiveStreamApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for {@code RestModule.provideLoginApi$app_release}. */
public final class RestModule_ProvideLoginApi$app_releaseFactory implements Factory<LiveStreamApi> {
  private final RestModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RestModule_ProvideLoginApi$app_releaseFactory(RestModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveStreamApi get() {
    // The Retrofit provider is asked first, so getting the API also pulls in the Retrofit together
    // with whatever that provider needs.
    return Preconditions.checkNotNull(
        module.provideLoginApi$app_release(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that takes the same arguments as the constructor.
   */
  public static Factory<LiveStreamApi> create(RestModule module, Provider<Retrofit> retrofitProvider) {
    return new RestModule_ProvideLoginApi$app_releaseFactory(module, retrofitProvider);
  }
}
