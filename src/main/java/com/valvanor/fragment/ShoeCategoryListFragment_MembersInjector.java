/*
 * Fills a ShoeCategoryListFragment's injected fields from three providers stored at construction.
 * injectMembers asks each provider for a value on every call and assigns it. One of those fields
 * is mCommentBlockProvider, which the fragment inherits from a superclass because its own class
 * does not declare it.
 */
package com.valvanor.fragment;

import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.service.CommentBlockProvider;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoeCategoryListFragment_MembersInjector implements MembersInjector<ShoeCategoryListFragment> {
  private final Provider<CommentBlockProvider> mCommentBlockProvider;

  private final Provider<LoginBlockPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesHelper> mPreferencesHelperProvider;

  public ShoeCategoryListFragment_MembersInjector(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is kept
    // and fails at its first get() call.
    assert mCommentBlockProvider != null;
    this.mCommentBlockProvider = mCommentBlockProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPreferencesHelperProvider != null;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<ShoeCategoryListFragment> create(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    return new ShoeCategoryListFragment_MembersInjector(
        mCommentBlockProvider, mPresenterProvider, mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(ShoeCategoryListFragment instance) {
    // Rejects a null fragment up front with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  /**
   * Sets a single field and, unlike injectMembers, does no null check on the fragment.
   */
  public static void injectMPresenter(
      ShoeCategoryListFragment instance, Provider<LoginBlockPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPreferencesHelper(
      ShoeCategoryListFragment instance,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }
}
