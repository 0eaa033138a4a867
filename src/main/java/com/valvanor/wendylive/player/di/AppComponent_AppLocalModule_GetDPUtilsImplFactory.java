/*
 * Supplies DPUtils by delegating to AppComponent.AppLocalModule.getDPUtilsImpl(). A null result
 * becomes an exception with a fixed message, so dependents never receive null. DaggerAppComponent
 * wraps the factory from create() in DoubleCheck, so the module method runs at most once per
 * component.
 */
package com.valvanor.wendylive.player.di;

import com.github.norvorio.domainlayer.providers.DPUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppComponent_AppLocalModule_GetDPUtilsImplFactory implements Factory<DPUtils> {
  private final AppComponent.AppLocalModule module;

  public AppComponent_AppLocalModule_GetDPUtilsImplFactory(AppComponent.AppLocalModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DPUtils get() {
    return Preconditions.checkNotNull(
        module.getDPUtilsImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DPUtils> create(AppComponent.AppLocalModule module) {
    return new AppComponent_AppLocalModule_GetDPUtilsImplFactory(module);
  }
}
