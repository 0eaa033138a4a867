/*
 * Returns the Integer from IdModule.provideVideoId() through the Factory interface. It calls the
 * module on every get() and rejects a null result with NullPointerException.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdModule_ProvideVideoIdFactory implements Factory<Integer> {
  private final IdModule module;

  public IdModule_ProvideVideoIdFactory(IdModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.provideVideoId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(IdModule module) {
    return new IdModule_ProvideVideoIdFactory(module);
  }
}
