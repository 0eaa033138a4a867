/*
 * Adapts CoreProvidersModule.provideSchedulersProvider to the injector's Factory contract: every
 * get builds a fresh SchedulersProviderImpl through the module and fails with NullPointerException
 * if null came back.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code CoreProvidersModule.provideSchedulersProvider}. */
public final class CoreProvidersModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  private final CoreProvidersModule module;

  public CoreProvidersModule_ProvideSchedulersProviderFactory(CoreProvidersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return Preconditions.checkNotNull(
        module.provideSchedulersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Callers obtain the factory here; it simply wraps the given module.
   */
  public static Factory<SchedulersProvider> create(CoreProvidersModule module) {
    return new CoreProvidersModule_ProvideSchedulersProviderFactory(module);
  }
}
