/*
 * Exposes the Integer from IdModule.provideId() as a Factory, calling the module afresh on each
 * get() and throwing NullPointerException if the module returns null.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdModule_ProvideIdFactory implements Factory<Integer> {
  private final IdModule module;

  public IdModule_ProvideIdFactory(IdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.provideId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(IdModule module) {
    return new IdModule_ProvideIdFactory(module);
  }
}
