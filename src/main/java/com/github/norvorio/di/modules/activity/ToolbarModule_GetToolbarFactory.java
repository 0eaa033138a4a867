/*
 * Supplies the IToolbar of ToolbarModule: on each get it fetches a ToolbarResolver from its
 * provider and passes it to ToolbarModule.getToolbar, which returns it unchanged.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;

import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/** A {@link Factory} for {@code ToolbarModule.getToolbar}. */
public final class ToolbarModule_GetToolbarFactory implements Factory<IToolbar> {
  private final ToolbarModule module;
  private final Provider<ToolbarResolver> toolbarResolverProvider;

  public ToolbarModule_GetToolbarFactory(ToolbarModule module, Provider<ToolbarResolver> toolbarResolverProvider) {
    // Both arguments are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert toolbarResolverProvider != null;
    this.toolbarResolverProvider = toolbarResolverProvider;
  }

  @Override
  @Nullable
  public IToolbar get() {
    // There is no null check because the binding is nullable, so whatever getToolbar returns
    // reaches the caller as is.
    return module.getToolbar(toolbarResolverProvider.get());
  }

  public static Factory<IToolbar> create(ToolbarModule module, Provider<ToolbarResolver> toolbarResolverProvider) {
    return new ToolbarModule_GetToolbarFactory(module, toolbarResolverProvider);
  }
}
