/*
 * Wraps UserInfoModule.provideToken as a Factory for TokenWrapper that calls the module on every
 * get.
 */
package com.valvanor.wendylive.player.di;

import com.valvanor.wendylive.player.business.TokenWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideTokenFactory implements Factory<TokenWrapper> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideTokenFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TokenWrapper get() {
    // Rejects a null token with NullPointerException rather than passing it on.
    return Preconditions.checkNotNull(
        module.provideToken(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the public constructor.
   */
  public static Factory<TokenWrapper> create(UserInfoModule module) {
    return new UserInfoModule_ProvideTokenFactory(module);
  }
}
