/*
 * Injects five dependencies into an already created StreamRoomScreenFragment by writing its fields
 * directly, so those fields must be visible from this package. The constructor or create stores
 * one provider per field. Each injectMembers call then pulls from every provider and assigns the
 * UI resolver, navigation resolver, presenter, toolbar and activity view. Which
 * Provider<StreamRoomPresenter> is passed, for example StreamRoomPresenter_Factory, is decided by
 * the caller.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamRoomScreenFragment_MembersInjector
    implements MembersInjector<StreamRoomScreenFragment> {
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  private final Provider<StreamRoomPresenter> relationPresenterProvider;

  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  public StreamRoomScreenFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<StreamRoomPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    // Asserts take effect only with assertions enabled; otherwise a null provider is kept and
    // fails at the first injectMembers call.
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

  public static MembersInjector<StreamRoomScreenFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<StreamRoomPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    return new StreamRoomScreenFragment_MembersInjector(
        uiResolverProvider,
        navigationResolverProvider,
        relationPresenterProvider,
        toolbarProvider,
        activityViewProvider);
  }

  @Override
  public void injectMembers(StreamRoomScreenFragment instance) {
    // A null fragment gets an explicit NullPointerException with a clear message instead of
    // failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, with one provider call each. Injecting the same
    // fragment twice overwrites all five fields with whatever the providers return the second
    // time.
    instance.uiResolver = uiResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
  }
}
