/*
 * Hands out a DateHelper by delegating each get() call to IdModule.provideDateHelper(). Nothing is
 * cached here, and a null result raises NullPointerException through Preconditions.checkNotNull.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom;

import com.valvanor.helper.DateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdModule_ProvideDateHelperFactory implements Factory<DateHelper> {
  private final IdModule module;

  public IdModule_ProvideDateHelperFactory(IdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DateHelper get() {
    return Preconditions.checkNotNull(
        module.provideDateHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateHelper> create(IdModule module) {
    return new IdModule_ProvideDateHelperFactory(module);
  }
}
