/*
 * Performs field injection for a VideoRoomScreenFragment with the same five dependencies as
 * StreamRoomScreenFragment, including a StreamRoomPresenter. Providers are captured once at
 * construction. Each injectMembers call then reads every provider and writes the result straight
 * into the fragment's package-visible fields. The fragment must already exist, so anything that
 * runs before injectMembers cannot use these fields.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRoomScreenFragment_MembersInjector
    implements MembersInjector<VideoRoomScreenFragment> {
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  private final Provider<StreamRoomPresenter> relationPresenterProvider;

  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  public VideoRoomScreenFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<StreamRoomPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    // Null checks here apply only when assertions are enabled; a null provider otherwise surfaces
    // later as a NullPointerException inside injectMembers.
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

  public static MembersInjector<VideoRoomScreenFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<StreamRoomPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    return new VideoRoomScreenFragment_MembersInjector(
        uiResolverProvider,
        navigationResolverProvider,
        relationPresenterProvider,
        toolbarProvider,
        activityViewProvider);
  }

  @Override
  public void injectMembers(VideoRoomScreenFragment instance) {
    // Rejecting null up front gives a clear error rather than a failure on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called exactly once per injection, in this order. A repeated call replaces
    // all five fields, including the presenter, with fresh provider results.
    instance.uiResolver = uiResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
  }
}
