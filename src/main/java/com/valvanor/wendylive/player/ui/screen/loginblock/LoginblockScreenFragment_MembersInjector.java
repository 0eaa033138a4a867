/*
 * Assigns five fields of an existing LoginblockScreenFragment from providers: UI resolver,
 * navigation resolver, the LoginblockPresenter stored in relationPresenter, toolbar and activity
 * view. All five are plain field writes with no setters. Each injectMembers call reads every
 * provider again, so a second injection replaces all five values.
 */
package com.valvanor.wendylive.player.ui.screen.loginblock;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

/** A {@link MembersInjector} for {@link LoginblockScreenFragment}. */
public final class LoginblockScreenFragment_MembersInjector
    implements MembersInjector<LoginblockScreenFragment> {
  private final Provider<UIResolver> uiResolverProvider;
  private final Provider<NavigationResolver> navigationResolverProvider;
  /**
   * This provider supplies a LoginblockPresenter, which goes into the relationPresenter field.
   */
  private final Provider<LoginblockPresenter> relationPresenterProvider;
  private final Provider<IToolbar> toolbarProvider;
  private final Provider<BaseActivityView> activityViewProvider;

  /**
   * The five providers are checked by asserts only; with assertions off, a null provider fails at
   * injection time.
   */
  public LoginblockScreenFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<LoginblockPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
    assert navigationResolverProvider != null;
    this.navigationResolverProvider = navigationResolverProvider;
    assert relationPresenterProvider != null;
    this.relationPresenterProvider = relationPresenterProvider;
    assert toolbarProvider != null;
    this.toolbarProvider = toolbarProvider;
    assert activityViewProvider != null;
    this.activityViewProvider = activityViewProvider;
  }

  /**
   * Static creator taking the five providers in constructor order.
   */
  public static MembersInjector<LoginblockScreenFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<LoginblockPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    return new LoginblockScreenFragment_MembersInjector(
        uiResolverProvider,
        navigationResolverProvider,
        relationPresenterProvider,
        toolbarProvider,
        activityViewProvider);
  }

  @Override
  public void injectMembers(LoginblockScreenFragment instance) {
    // A null fragment fails before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.uiResolver = uiResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    // If this provider is a LoginblockPresenter_Factory, every injection builds and injects a new
    // presenter.
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    // The activity view is assigned last, after the toolbar.
    instance.activityView = activityViewProvider.get();
  }
}
