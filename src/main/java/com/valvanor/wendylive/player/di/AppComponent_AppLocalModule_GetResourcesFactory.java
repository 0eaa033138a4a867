/*
 * Produces Resources by taking a Context from its provider and passing it to
 * AppLocalModule.getResources on each get. A null result from the module is turned into a
 * NullPointerException here.
 */
package com.valvanor.wendylive.player.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for {@code AppComponent.AppLocalModule.getResources}. */
public final class AppComponent_AppLocalModule_GetResourcesFactory implements Factory<Resources> {
  private final AppComponent.AppLocalModule module;
  private final Provider<Context> contextProvider;

  public AppComponent_AppLocalModule_GetResourcesFactory(AppComponent.AppLocalModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is requested from its provider on every call, before the module method runs;
    // this class keeps no Context of its own.
    return Preconditions.checkNotNull(
        module.getResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that takes the same two arguments as the constructor.
   */
  public static Factory<Resources> create(AppComponent.AppLocalModule module, Provider<Context> contextProvider) {
    return new AppComponent_AppLocalModule_GetResourcesFactory(module, contextProvider);
  }
}
