/*
 * Supplies the BaseActivityView from CommonActivityModule.getBaseActivityView; the module passed
 * to the constructor or to create is kept and called anew on each get, so this class holds no
 * instance.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code CommonActivityModule.getBaseActivityView}. */
public final class CommonActivityModule_GetBaseActivityViewFactory implements Factory<BaseActivityView> {
  private final CommonActivityModule module;

  public CommonActivityModule_GetBaseActivityViewFactory(CommonActivityModule module) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null module fails later,
    // at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivityView get() {
    return Preconditions.checkNotNull(
        module.getBaseActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivityView> create(CommonActivityModule module) {
    return new CommonActivityModule_GetBaseActivityViewFactory(module);
  }
}
