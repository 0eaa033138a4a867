/*
 * Supplies the PermissionManager from CommonActivityModule.getPermissionManager: create wraps the
 * module, and get delegates to it each time without keeping a result.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.domainlayer.providers.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code CommonActivityModule.getPermissionManager}. */
public final class CommonActivityModule_GetPermissionManagerFactory implements Factory<PermissionManager> {
  private final CommonActivityModule module;

  public CommonActivityModule_GetPermissionManagerFactory(CommonActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PermissionManager get() {
    // Fails with NullPointerException if the module returns null, since the provider method is not
    // marked nullable.
    return Preconditions.checkNotNull(
        module.getPermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionManager> create(CommonActivityModule module) {
    return new CommonActivityModule_GetPermissionManagerFactory(module);
  }
}
