/*
 * Supplies LeftDrawerHelper from the static DrawerEmptyModule.createLeftDrawerHelper; with no
 * module and no fields, one shared instance serves every caller.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code DrawerEmptyModule.createLeftDrawerHelper}. */
public final class DrawerEmptyModule_CreateLeftDrawerHelperFactory implements Factory<LeftDrawerHelper> {
  /**
   * Stateless, so create hands out this same object each time.
   */
  private static final DrawerEmptyModule_CreateLeftDrawerHelperFactory INSTANCE = new DrawerEmptyModule_CreateLeftDrawerHelperFactory();

  @Override
  public LeftDrawerHelper get() {
    // Each get builds a new LeftDrawerHelper; the null check guards the non-nullable binding.
    return Preconditions.checkNotNull(
        DrawerEmptyModule.createLeftDrawerHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeftDrawerHelper> create() {
    return INSTANCE;
  }
}
