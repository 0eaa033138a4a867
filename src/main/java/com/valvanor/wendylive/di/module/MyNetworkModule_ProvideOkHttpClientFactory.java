/*
 * Dagger factory for the OkHttpClient: each get() takes a TokenWrapper from its provider and
 * passes it to MyNetworkModule.provideOkHttpClient, so the module decides how the token shapes the
 * client.
 */
package com.valvanor.wendylive.di.module;

import com.valvanor.wendylive.player.business.TokenWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final MyNetworkModule module;
  private final Provider<TokenWrapper> tokenProvider;

  public MyNetworkModule_ProvideOkHttpClientFactory(
      MyNetworkModule module, Provider<TokenWrapper> tokenProvider) {
    assert module != null;
    this.module = module;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public OkHttpClient get() {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of injecting null.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(tokenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      MyNetworkModule module, Provider<TokenWrapper> tokenProvider) {
    return new MyNetworkModule_ProvideOkHttpClientFactory(module, tokenProvider);
  }
}
