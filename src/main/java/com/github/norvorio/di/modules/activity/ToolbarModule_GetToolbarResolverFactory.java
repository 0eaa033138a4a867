/*
 * Supplies the ToolbarResolver from ToolbarModule.getToolbarResolver, which takes a
 * ToolbarMenuHelper and a LeftDrawerHelper. The factory keeps the module and one provider per
 * argument; each get fetches the menu helper, then the drawer helper, then calls the module, so
 * both helpers exist before the resolver is built. Which LeftDrawerHelper arrives depends on the
 * module bound for it, such as DrawerEmptyModule.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarMenuHelper;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for {@code ToolbarModule.getToolbarResolver}. */
public final class ToolbarModule_GetToolbarResolverFactory implements Factory<ToolbarResolver> {
  private final ToolbarModule module;
  private final Provider<ToolbarMenuHelper> menuHelperProvider;
  private final Provider<LeftDrawerHelper> leftDrawerHelperProvider;

  public ToolbarModule_GetToolbarResolverFactory(ToolbarModule module, Provider<ToolbarMenuHelper> menuHelperProvider, Provider<LeftDrawerHelper> leftDrawerHelperProvider) {
    assert module != null;
    this.module = module;
    assert menuHelperProvider != null;
    this.menuHelperProvider = menuHelperProvider;
    assert leftDrawerHelperProvider != null;
    this.leftDrawerHelperProvider = leftDrawerHelperProvider;
  }

  @Override
  public ToolbarResolver get() {
    // Java evaluates the arguments left to right, so the menu helper provider runs first; a null
    // resolver throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getToolbarResolver(menuHelperProvider.get(), leftDrawerHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToolbarResolver> create(ToolbarModule module, Provider<ToolbarMenuHelper> menuHelperProvider, Provider<LeftDrawerHelper> leftDrawerHelperProvider) {
    return new ToolbarModule_GetToolbarResolverFactory(module, menuHelperProvider, leftDrawerHelperProvider);
  }
}
