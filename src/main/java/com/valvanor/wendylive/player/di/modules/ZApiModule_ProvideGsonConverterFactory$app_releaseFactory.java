/*
 * Supplies the GsonConverterFactory from ZApiModule.provideGsonConverterFactory$app_release, which
 * takes no arguments, calling it on each get.
 */
package com.valvanor.wendylive.player.di.modules;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code ZApiModule.provideGsonConverterFactory$app_release}. */
public final class ZApiModule_ProvideGsonConverterFactory$app_releaseFactory implements Factory<GsonConverterFactory> {
  private final ZApiModule module;

  public ZApiModule_ProvideGsonConverterFactory$app_releaseFactory(ZApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    // A null from the module throws here, so callers of get never receive null.
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same argument as the constructor.
   */
  public static Factory<GsonConverterFactory> create(ZApiModule module) {
    return new ZApiModule_ProvideGsonConverterFactory$app_releaseFactory(module);
  }
}
