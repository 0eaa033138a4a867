/*
 * Lets the injector obtain StorageUtils from AppModule: get delegates to provideStorageUtils on
 * each call and throws NullPointerException if it returns null. This class keeps no instance, so
 * each get makes a new StorageUtils.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.presentationlayer.utils.StorageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code AppModule.provideStorageUtils}. */
public final class AppModule_ProvideStorageUtilsFactory implements Factory<StorageUtils> {
  private final AppModule module;

  public AppModule_ProvideStorageUtilsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StorageUtils get() {
    return Preconditions.checkNotNull(
        module.provideStorageUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorageUtils> create(AppModule module) {
    return new AppModule_ProvideStorageUtilsFactory(module);
  }
}
