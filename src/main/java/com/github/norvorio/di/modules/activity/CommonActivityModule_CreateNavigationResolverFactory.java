/*
 * Gives the injector a NavigationResolver by calling the module's createNavigationResolver with
 * four dependencies drawn from their providers. Each get asks the providers in a fixed order,
 * fragment resolver, drawer helper, toolbar resolver, UI resolver, so any work they do happens in
 * that order, and then rejects a null result with NullPointerException. This class keeps no
 * result, so every get builds a new resolver.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for {@code CommonActivityModule.createNavigationResolver}. */
public final class CommonActivityModule_CreateNavigationResolverFactory implements Factory<NavigationResolver> {
  private final CommonActivityModule module;
  private final Provider<FragmentResolver> fragmentResolverProvider;
  private final Provider<LeftDrawerHelper> leftDrawerHelperProvider;
  private final Provider<ToolbarResolver> toolbarResolverProvider;
  private final Provider<UIResolver> uiResolverProvider;

  /**
   * Only stores the module and providers; none is called until get, so the dependencies may be
   * bound after this factory exists.
   */
  public CommonActivityModule_CreateNavigationResolverFactory(CommonActivityModule module, Provider<FragmentResolver> fragmentResolverProvider, Provider<LeftDrawerHelper> leftDrawerHelperProvider, Provider<ToolbarResolver> toolbarResolverProvider, Provider<UIResolver> uiResolverProvider) {
    // Each assert runs only under -ea; with assertions off a null slips through and fails at the
    // first get.
    assert module != null;
    this.module = module;
    assert fragmentResolverProvider != null;
    this.fragmentResolverProvider = fragmentResolverProvider;
    assert leftDrawerHelperProvider != null;
    this.leftDrawerHelperProvider = leftDrawerHelperProvider;
    assert toolbarResolverProvider != null;
    this.toolbarResolverProvider = toolbarResolverProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  @Override
  public NavigationResolver get() {
    return Preconditions.checkNotNull(
        module.createNavigationResolver(fragmentResolverProvider.get(), leftDrawerHelperProvider.get(), toolbarResolverProvider.get(), uiResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator matching the constructor; it adds nothing beyond a new instance.
   */
  public static Factory<NavigationResolver> create(CommonActivityModule module, Provider<FragmentResolver> fragmentResolverProvider, Provider<LeftDrawerHelper> leftDrawerHelperProvider, Provider<ToolbarResolver> toolbarResolverProvider, Provider<UIResolver> uiResolverProvider) {
    return new CommonActivityModule_CreateNavigationResolverFactory(module, fragmentResolverProvider, leftDrawerHelperProvider, toolbarResolverProvider, uiResolverProvider);
  }
}
