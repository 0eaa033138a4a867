/*
 * Wraps Local.getBaseActivityView as a Factory whose get calls the module every time and rejects
 * null with NullPointerException.
 */
package com.valvanor.wendylive.player.di;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OldActivityComponent_Local_GetBaseActivityViewFactory
    implements Factory<BaseActivityView> {
  private final OldActivityComponent.Local module;

  public OldActivityComponent_Local_GetBaseActivityViewFactory(
      OldActivityComponent.Local module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivityView get() {
    return Preconditions.checkNotNull(
        module.getBaseActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used from DaggerOldActivityComponent.initialize, which wraps the result in DoubleCheck so the
   * view is fetched once per component.
   */
  public static Factory<BaseActivityView> create(OldActivityComponent.Local module) {
    return new OldActivityComponent_Local_GetBaseActivityViewFactory(module);
  }
}
