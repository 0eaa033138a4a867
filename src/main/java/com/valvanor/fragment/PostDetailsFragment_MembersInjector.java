/*
 * Dagger members injector that fills three fields of a PostDetailsFragment: the comment block
 * provider, the login block presenter and the preferences helper. injectMembers asks each stored
 * provider for a value on every call and assigns it straight to the field. The static helpers set
 * only the presenter or only the preferences helper from a provider passed in by the caller.
 */
package com.valvanor.fragment;

import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.service.CommentBlockProvider;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailsFragment_MembersInjector implements MembersInjector<PostDetailsFragment> {
  private final Provider<CommentBlockProvider> mCommentBlockProvider;

  private final Provider<LoginBlockPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesHelper> mPreferencesHelperProvider;

  public PostDetailsFragment_MembersInjector(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, when get is called.
    assert mCommentBlockProvider != null;
    this.mCommentBlockProvider = mCommentBlockProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPreferencesHelperProvider != null;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<PostDetailsFragment> create(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider,
      Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    return new PostDetailsFragment_MembersInjector(
        mCommentBlockProvider, mPresenterProvider, mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(PostDetailsFragment instance) {
    // A null instance fails here with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the other two untouched.
   */
  public static void injectMPresenter(
      PostDetailsFragment instance, Provider<LoginBlockPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPreferencesHelper(
      PostDetailsFragment instance, Provider<SharedPreferencesHelper> mPreferencesHelperProvider) {
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }
}
