/*
 * Wraps Local.createUiResolver as an uncached Factory; a null result throws NullPointerException.
 */
package com.valvanor.wendylive.player.di;

import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OldActivityComponent_Local_CreateUiResolverFactory
    implements Factory<UIResolver> {
  private final OldActivityComponent.Local module;

  public OldActivityComponent_Local_CreateUiResolverFactory(
      OldActivityComponent.Local module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UIResolver get() {
    // Each get runs the module method again. DaggerOldActivityComponent gets a single shared
    // instance only by wrapping this factory in DoubleCheck.
    return Preconditions.checkNotNull(
        module.createUiResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UIResolver> create(OldActivityComponent.Local module) {
    return new OldActivityComponent_Local_CreateUiResolverFactory(module);
  }
}
