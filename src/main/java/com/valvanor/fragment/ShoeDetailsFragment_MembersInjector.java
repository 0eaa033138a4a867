/*
 * Fills a ShoeDetailsFragment's mCommentBlockProvider, mPresenter and mPreferencesHelper fields
 * from three providers kept at construction. injectMembers fetches a fresh value from each
 * provider on every call. The two static methods set only the presenter or only the preferences
 * helper, and there is no single-field setter for the comment block provider.
 */
package com.valvanor.fragment;

import com.valvanor.mvp.shoe_details.ShoePresenter;
import com.valvanor.service.CommentBlockProvider;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoeDetailsFragment_MembersInjector implements MembersInjector<ShoeDetailsFragment> {
  private final Provider<CommentBlockProvider> mCommentBlockProvider;

  private final Provider<ShoePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesHelper> mPreferencesHelperProvider;

  public ShoeDetailsFragment_MembersInjector(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<ShoePresenter> mPresenterProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    // These asserts check for null providers only when assertions are enabled at run time;
    // otherwise a null slips through until injectMembers calls get().
    assert mCommentBlockProvider != null;
    this.mCommentBlockProvider = mCommentBlockProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPreferencesHelperProvider != null;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<ShoeDetailsFragment> create(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<ShoePresenter> mPresenterProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    return new ShoeDetailsFragment_MembersInjector(
        mCommentBlockProvider, mPresenterProvider, mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(ShoeDetailsFragment instance) {
    // A null fragment is refused with an explicit exception before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  public static void injectMPresenter(
      ShoeDetailsFragment instance, Provider<ShoePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * No null check on the fragment here, so a null instance fails on the field write.
   */
  public static void injectMPreferencesHelper(
      ShoeDetailsFragment instance,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }
}
