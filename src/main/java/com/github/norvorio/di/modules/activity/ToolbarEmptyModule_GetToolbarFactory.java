/*
 * Supplies the IToolbar of ToolbarEmptyModule, which is always null, from one shared stateless
 * instance.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;

import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.internal.Factory;

/** A {@link Factory} for {@code ToolbarEmptyModule.getToolbar}. */
public final class ToolbarEmptyModule_GetToolbarFactory implements Factory<IToolbar> {
  private static final ToolbarEmptyModule_GetToolbarFactory INSTANCE = new ToolbarEmptyModule_GetToolbarFactory();

  @Override
  @Nullable
  public IToolbar get() {
    // There is no null check here because the binding is nullable, and this returns null on every
    // call.
    return ToolbarEmptyModule.getToolbar();
  }

  public static Factory<IToolbar> create() {
    return INSTANCE;
  }
}
