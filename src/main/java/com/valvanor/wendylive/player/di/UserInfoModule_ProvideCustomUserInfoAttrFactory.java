/*
 * Wraps UserInfoModule.provideCustomUserInfoAttr as a Factory yielding a UserInfoWrapper, calling
 * the module on each get.
 */
package com.valvanor.wendylive.player.di;

import com.valvanor.wendylive.player.business.UserInfoWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideCustomUserInfoAttrFactory
    implements Factory<UserInfoWrapper> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideCustomUserInfoAttrFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserInfoWrapper get() {
    // No caching here, so callers that need one shared UserInfoWrapper have to cache it
    // themselves, as DoubleCheck does elsewhere in this package. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCustomUserInfoAttr(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoWrapper> create(UserInfoModule module) {
    return new UserInfoModule_ProvideCustomUserInfoAttrFactory(module);
  }
}
