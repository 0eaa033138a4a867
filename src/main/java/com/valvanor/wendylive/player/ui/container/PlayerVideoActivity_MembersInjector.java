/*
 * Fills the injectable members of an existing PlayerVideoActivity: three fields (toolbar resolver,
 * navigation resolver, left drawer helper), and then the presenter through its setter. Each
 * injectMembers call reads every provider again, so injecting the same activity twice replaces all
 * four values. The presenter comes last, so setPresenter runs with the three fields already
 * assigned.
 */
package com.valvanor.wendylive.player.ui.container;

import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/** A {@link MembersInjector} for {@link PlayerVideoActivity}. */
public final class PlayerVideoActivity_MembersInjector implements MembersInjector<PlayerVideoActivity> {
  private final Provider<ToolbarResolver> toolbarResolverProvider;
  private final Provider<NavigationResolver> navigationResolverProvider;
  private final Provider<LeftDrawerHelper> leftDrawerHelperProvider;
  private final Provider<PlayerVideoPresenter> presenterProvider;

  /**
   * The providers are checked by asserts only; with assertions off, a null provider fails at
   * injection time.
   */
  public PlayerVideoActivity_MembersInjector(
      Provider<ToolbarResolver> toolbarResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<LeftDrawerHelper> leftDrawerHelperProvider,
      Provider<PlayerVideoPresenter> presenterProvider) {
    assert toolbarResolverProvider != null;
    this.toolbarResolverProvider = toolbarResolverProvider;
    assert navigationResolverProvider != null;
    this.navigationResolverProvider = navigationResolverProvider;
    assert leftDrawerHelperProvider != null;
    this.leftDrawerHelperProvider = leftDrawerHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static creator taking the same four providers, in the same order, as the constructor.
   */
  public static MembersInjector<PlayerVideoActivity> create(
      Provider<ToolbarResolver> toolbarResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<LeftDrawerHelper> leftDrawerHelperProvider,
      Provider<PlayerVideoPresenter> presenterProvider) {
    return new PlayerVideoActivity_MembersInjector(
        toolbarResolverProvider,
        navigationResolverProvider,
        leftDrawerHelperProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(PlayerVideoActivity instance) {
    // Injecting into null fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of BaseActivity first, then the @Inject setter of PlayerVideoActivity.
    instance.toolbarResolver = toolbarResolverProvider.get();
    // Plain field writes; the activity sees no callback for these three.
    instance.navigationResolver = navigationResolverProvider.get();
    instance.leftDrawerHelper = leftDrawerHelperProvider.get();
    // A setter is used here instead of a field write, so whatever setPresenter does runs during
    // injection, after the fields above are set.
    instance.setPresenter(presenterProvider.get());
  }
}
