/*
 * Supplies the FragmentResolver from FragmentModule.createFragmentResolver, which needs a Bus: the
 * factory keeps the module and a Bus provider and, on each get, fetches a Bus and then calls the
 * module with it.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;
import com.github.norvorio.utils.bus.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for {@code FragmentModule.createFragmentResolver}. */
public final class FragmentModule_CreateFragmentResolverFactory implements Factory<FragmentResolver> {
  private final FragmentModule module;
  private final Provider<Bus> busProvider;

  public FragmentModule_CreateFragmentResolverFactory(FragmentModule module, Provider<Bus> busProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public FragmentResolver get() {
    // The Bus is taken from its provider on every call, before the module method runs; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createFragmentResolver(busProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentResolver> create(FragmentModule module, Provider<Bus> busProvider) {
    return new FragmentModule_CreateFragmentResolverFactory(module, busProvider);
  }
}
