/*
 * Wraps OldActivityComponent.Local.createNavigationResolver as a Factory with no caching of its
 * own: get calls the module method anew each time and throws NullPointerException if it returns
 * null.
 */
package com.valvanor.wendylive.player.di;

import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OldActivityComponent_Local_CreateNavigationResolverFactory
    implements Factory<NavigationResolver> {
  private final OldActivityComponent.Local module;

  public OldActivityComponent_Local_CreateNavigationResolverFactory(
      OldActivityComponent.Local module) {
    // Only enforced with JVM assertions on; the builder already rejects a null Local.
    assert module != null;
    this.module = module;
  }

  @Override
  public NavigationResolver get() {
    return Preconditions.checkNotNull(
        module.createNavigationResolver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationResolver> create(OldActivityComponent.Local module) {
    return new OldActivityComponent_Local_CreateNavigationResolverFactory(module);
  }
}
