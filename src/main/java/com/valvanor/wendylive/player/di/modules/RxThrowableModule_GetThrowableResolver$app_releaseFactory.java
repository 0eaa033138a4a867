/*
 * Creates the ThrowableResolver from three dependencies, a UIResolver, a Bus and a
 * SchedulersProvider. On each get, each one is read from its provider and passed to
 * RxThrowableModule.getThrowableResolver$app_release in that order. The constructor checks its
 * arguments with asserts only, and get rejects a null result.
 */
package com.valvanor.wendylive.player.di.modules;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.utils.bus.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for {@code RxThrowableModule.getThrowableResolver$app_release}. */
public final class RxThrowableModule_GetThrowableResolver$app_releaseFactory implements Factory<ThrowableResolver> {
  private final RxThrowableModule module;
  private final Provider<UIResolver> uiProvider;
  private final Provider<Bus> busProvider;
  private final Provider<SchedulersProvider> schedProvider;

  /**
   * With assertions disabled, a null provider is stored as is and fails only when get runs.
   */
  public RxThrowableModule_GetThrowableResolver$app_releaseFactory(RxThrowableModule module, Provider<UIResolver> uiProvider, Provider<Bus> busProvider, Provider<SchedulersProvider> schedProvider) {
    assert module != null;
    this.module = module;
    assert uiProvider != null;
    this.uiProvider = uiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert schedProvider != null;
    this.schedProvider = schedProvider;
  }

  @Override
  public ThrowableResolver get() {
    // Java evaluates the arguments left to right (UI resolver, bus, schedulers), so an exception
    // from any provider stops the call before the module method runs.
    return Preconditions.checkNotNull(
        module.getThrowableResolver$app_release(uiProvider.get(), busProvider.get(), schedProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same four arguments as the constructor.
   */
  public static Factory<ThrowableResolver> create(RxThrowableModule module, Provider<UIResolver> uiProvider, Provider<Bus> busProvider, Provider<SchedulersProvider> schedProvider) {
    return new RxThrowableModule_GetThrowableResolver$app_releaseFactory(module, uiProvider, busProvider, schedProvider);
  }
}
