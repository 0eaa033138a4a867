/*
 * Supplies the ToolbarMenuHelper from ToolbarModule.createToolbarMenuHelper; the factory holds the
 * module and calls it on every get, keeping nothing between calls.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarMenuHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code ToolbarModule.createToolbarMenuHelper}. */
public final class ToolbarModule_CreateToolbarMenuHelperFactory implements Factory<ToolbarMenuHelper> {
  private final ToolbarModule module;

  public ToolbarModule_CreateToolbarMenuHelperFactory(ToolbarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ToolbarMenuHelper get() {
    // A null from the module throws NullPointerException with the message below rather than
    // reaching the graph.
    return Preconditions.checkNotNull(
        module.createToolbarMenuHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToolbarMenuHelper> create(ToolbarModule module) {
    return new ToolbarModule_CreateToolbarMenuHelperFactory(module);
  }
}
