/*
 * Wraps Local.getPermissionManager as a Factory; get calls the module again on each call and
 * throws NullPointerException on null.
 */
package com.valvanor.wendylive.player.di;

import com.github.norvorio.domainlayer.providers.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OldActivityComponent_Local_GetPermissionManagerFactory
    implements Factory<PermissionManager> {
  private final OldActivityComponent.Local module;

  public OldActivityComponent_Local_GetPermissionManagerFactory(
      OldActivityComponent.Local module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PermissionManager get() {
    return Preconditions.checkNotNull(
        module.getPermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerOldActivityComponent memoizes the returned factory, so within one component the
   * permission manager comes from a single module call.
   */
  public static Factory<PermissionManager> create(OldActivityComponent.Local module) {
    return new OldActivityComponent_Local_GetPermissionManagerFactory(module);
  }
}
