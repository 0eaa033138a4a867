/*
 * Wraps UserInfoModule.provideSimpleUser as an uncached Factory for SimpleUserWrapper.
 */
package com.valvanor.wendylive.player.di;

import com.valvanor.wendylive.player.business.SimpleUserWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideSimpleUserFactory implements Factory<SimpleUserWrapper> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideSimpleUserFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SimpleUserWrapper get() {
    // A null from the module throws NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideSimpleUser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; returns the instance typed as Factory.
   */
  public static Factory<SimpleUserWrapper> create(UserInfoModule module) {
    return new UserInfoModule_ProvideSimpleUserFactory(module);
  }
}
