/*
 * Fills the five injected fields of a CropImageFragment from providers that are handed in once,
 * when the injector is built. create only wraps the constructor. injectMembers asks each provider
 * for a value on every call and writes it straight into the fragment's field. Because the fields
 * are written directly, they must be visible from this package.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropImageFragment_MembersInjector implements MembersInjector<CropImageFragment> {
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  private final Provider<CropImagePresenter> relationPresenterProvider;

  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  public CropImageFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<CropImagePresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    // Java assert statements run only when assertions are enabled at run time. Otherwise a null
    // provider is stored here and fails later, when injectMembers calls get on it.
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

  public static MembersInjector<CropImageFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<CropImagePresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    return new CropImageFragment_MembersInjector(
        uiResolverProvider,
        navigationResolverProvider,
        relationPresenterProvider,
        toolbarProvider,
        activityViewProvider);
  }

  @Override
  public void injectMembers(CropImageFragment instance) {
    // Rejects a null fragment at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks all five providers again in this order. Injecting the same fragment twice
    // therefore replaces each field with a fresh lookup.
    instance.uiResolver = uiResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
  }
}
