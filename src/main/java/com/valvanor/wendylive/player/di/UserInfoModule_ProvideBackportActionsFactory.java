/*
 * Wraps UserInfoModule.provideBackportActions as a Factory that calls the module on every get and
 * throws NullPointerException if it returns null.
 */
package com.valvanor.wendylive.player.di;

import com.valvanor.wendylive.player.business.BackportActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideBackportActionsFactory implements Factory<BackportActions> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideBackportActionsFactory(UserInfoModule module) {
    // Checked only with JVM assertions enabled; create passes its argument through unchecked.
    assert module != null;
    this.module = module;
  }

  @Override
  public BackportActions get() {
    return Preconditions.checkNotNull(
        module.provideBackportActions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackportActions> create(UserInfoModule module) {
    return new UserInfoModule_ProvideBackportActionsFactory(module);
  }
}
