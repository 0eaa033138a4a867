/*
 * Dagger-style injector that fills three fields of VideoDetailsActivity from providers. The
 * constructor stores the providers, and create builds the same thing. injectMembers calls each
 * provider's get once per injection. Whether the activity receives a shared instance therefore
 * depends on each provider.
 */
package com.valvanor.activity;

import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.service.CommentBlockProvider;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailsActivity_MembersInjector
    implements MembersInjector<VideoDetailsActivity> {
  private final Provider<CommentBlockProvider> mCommentBlockProvider;

  private final Provider<LoginBlockPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesHelper> mPreferencesHelperProvider;

  public VideoDetailsActivity_MembersInjector(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    // These checks run only when Java assertions are enabled.
    assert mCommentBlockProvider != null;
    this.mCommentBlockProvider = mCommentBlockProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPreferencesHelperProvider != null;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  @Override
  public void injectMembers(VideoDetailsActivity instance) {
    // A null activity is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() on every injection, in this order.
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  public static MembersInjector<VideoDetailsActivity> create(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    return new VideoDetailsActivity_MembersInjector(
        mCommentBlockProvider, mPresenterProvider, mPreferencesHelperProvider);
  }

  /**
   * Sets just the presenter field and calls the provider again on each use; the helper below does
   * the same for the preferences helper.
   */
  public static void injectMPresenter(
      VideoDetailsActivity instance, Provider<LoginBlockPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPreferencesHelper(
      VideoDetailsActivity instance, Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }
}
