/*
 * Supplies the HostContainer returned by HackModule.provideActivity, calling the module on each
 * get and rejecting a null result.
 */
package com.valvanor.wendylive.di;

import com.valvanor.wendylive.ui.main.HostContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code HackModule.provideActivity}. */
public final class HackModule_ProvideActivityFactory implements Factory<HostContainer> {
  private final HackModule module;

  public HackModule_ProvideActivityFactory(HackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HostContainer get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same argument as the constructor.
   */
  public static Factory<HostContainer> create(HackModule module) {
    return new HackModule_ProvideActivityFactory(module);
  }
}
