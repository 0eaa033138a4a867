/*
 * Builds an RxSocketIO from a Gson instance and a UserInfoWrapper, each fetched from its Provider
 * only when get() runs. The constructor just stores the two providers, and create() is a static
 * shortcut to it.
 */
package com.valvanor.wendylive.player.data.socket;

import com.google.gson.Gson;
import com.valvanor.wendylive.player.business.UserInfoWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxSocketIO_Factory implements Factory<RxSocketIO> {
  private final Provider<Gson> gsonProvider;

  private final Provider<UserInfoWrapper> meProvider;

  public RxSocketIO_Factory(
      Provider<Gson> gsonProvider, Provider<UserInfoWrapper> meProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert meProvider != null;
    this.meProvider = meProvider;
  }

  @Override
  public RxSocketIO get() {
    // Each call constructs a new RxSocketIO, so whether callers share a Gson or UserInfoWrapper
    // depends on what the two providers return.
    return new RxSocketIO(gsonProvider.get(), meProvider.get());
  }

  public static Factory<RxSocketIO> create(
      Provider<Gson> gsonProvider, Provider<UserInfoWrapper> meProvider) {
    return new RxSocketIO_Factory(gsonProvider, meProvider);
  }
}
