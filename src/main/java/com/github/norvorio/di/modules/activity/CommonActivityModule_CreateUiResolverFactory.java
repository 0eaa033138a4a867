/*
 * Supplies the UIResolver from CommonActivityModule.createUiResolver to the dependency graph: the
 * factory holds the module it was built with and asks it again on every get, storing no result.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code CommonActivityModule.createUiResolver}. */
public final class CommonActivityModule_CreateUiResolverFactory implements Factory<UIResolver> {
  private final CommonActivityModule module;

  public CommonActivityModule_CreateUiResolverFactory(CommonActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UIResolver get() {
    // A null from the module throws NullPointerException with this message instead of being handed
    // on.
    return Preconditions.checkNotNull(
        module.createUiResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UIResolver> create(CommonActivityModule module) {
    return new CommonActivityModule_CreateUiResolverFactory(module);
  }
}
