/*
 * Supplies GlobalSubscriptionManager to the injector by pulling a Bus from its provider and
 * passing it to the module's method. The Bus is asked for on each get, not at construction, so
 * this factory can be built before the Bus exists; a null result is rejected with
 * NullPointerException.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.utils.bus.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for {@code CoreProvidersModule.getGlobalSubscriptionManager}. */
public final class CoreProvidersModule_GetGlobalSubscriptionManagerFactory implements Factory<GlobalSubscriptionManager> {
  private final CoreProvidersModule module;
  private final Provider<Bus> busProvider;

  public CoreProvidersModule_GetGlobalSubscriptionManagerFactory(CoreProvidersModule module, Provider<Bus> busProvider) {
    // These asserts are checked only under -ea; without it a null module or provider surfaces
    // later in get.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public GlobalSubscriptionManager get() {
    return Preconditions.checkNotNull(
        module.getGlobalSubscriptionManager(busProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalSubscriptionManager> create(CoreProvidersModule module, Provider<Bus> busProvider) {
    return new CoreProvidersModule_GetGlobalSubscriptionManagerFactory(module, busProvider);
  }
}
