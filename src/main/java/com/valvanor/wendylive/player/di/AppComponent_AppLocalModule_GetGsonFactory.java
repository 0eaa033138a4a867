/*
 * Hands out the Gson returned by AppComponent.AppLocalModule.getGson, calling the module method on
 * each get and throwing if it returns null.
 */
package com.valvanor.wendylive.player.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code AppComponent.AppLocalModule.getGson}. */
public final class AppComponent_AppLocalModule_GetGsonFactory implements Factory<Gson> {
  private final AppComponent.AppLocalModule module;

  public AppComponent_AppLocalModule_GetGsonFactory(AppComponent.AppLocalModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails later, on
    // the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.getGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppComponent.AppLocalModule module) {
    return new AppComponent_AppLocalModule_GetGsonFactory(module);
  }
}
