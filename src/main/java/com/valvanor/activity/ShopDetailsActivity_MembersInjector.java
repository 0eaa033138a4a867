package com.valvanor.activity;

import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.service.CommentBlockProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ShopDetailsActivity's injected fields. Each injectMembers call takes a fresh get() from
 * both providers.
 */
public final class ShopDetailsActivity_MembersInjector implements MembersInjector<ShopDetailsActivity> {
  private final Provider<CommentBlockProvider> mCommentBlockProvider;

  private final Provider<LoginBlockPresenter> mPresenterProvider;

  public ShopDetailsActivity_MembersInjector(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider) {
    // Asserts run only when enabled. Otherwise a null provider fails later, inside injectMembers.
    assert mCommentBlockProvider != null;
    this.mCommentBlockProvider = mCommentBlockProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopDetailsActivity> create(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider) {
    return new ShopDetailsActivity_MembersInjector(mCommentBlockProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter and leaves mCommentBlockProvider as it is. Unlike injectMembers, it does
   * not check instance for null.
   */
  public static void injectMPresenter(
      ShopDetailsActivity instance, Provider<LoginBlockPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
