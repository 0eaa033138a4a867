/*
 * Fills the three injected fields of a DeclineShoeFragment from Dagger providers. injectMembers
 * takes a value from each provider on every call. The static helpers set one field each, without
 * touching the others.
 */
package com.valvanor.fragment;

import com.valvanor.mvp.decline_shoe.DeclinePresenter;
import com.valvanor.service.CommentBlockProvider;
import com.valvanor.util.FilterDataFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeclineShoeFragment_MembersInjector implements MembersInjector<DeclineShoeFragment> {
  /**
   * Written to the fragment's mCommentBlockProvider field by injectMembers.
   */
  private final Provider<CommentBlockProvider> mCommentBlockProvider;
  private final Provider<DeclinePresenter> mPresenterProvider;
  private final Provider<FilterDataFactory> mFilterDataFactoryProvider;

  public DeclineShoeFragment_MembersInjector(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<DeclinePresenter> mPresenterProvider,
      Provider<FilterDataFactory> mFilterDataFactoryProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise, a null provider is
    // stored and fails later with a NullPointerException in injectMembers.
    assert mCommentBlockProvider != null;
    this.mCommentBlockProvider = mCommentBlockProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mFilterDataFactoryProvider != null;
    this.mFilterDataFactoryProvider = mFilterDataFactoryProvider;
  }

  public static MembersInjector<DeclineShoeFragment> create(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<DeclinePresenter> mPresenterProvider,
      Provider<FilterDataFactory> mFilterDataFactoryProvider) {
    return new DeclineShoeFragment_MembersInjector(
        mCommentBlockProvider, mPresenterProvider, mFilterDataFactoryProvider);
  }

  @Override
  public void injectMembers(DeclineShoeFragment instance) {
    // A null fragment fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a new or a shared instance, depending on how the provider was bound.
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mFilterDataFactory = mFilterDataFactoryProvider.get();
  }

  /**
   * Sets only mPresenter and leaves the other two fields as they are.
   */
  public static void injectMPresenter(
      DeclineShoeFragment instance, Provider<DeclinePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mFilterDataFactory, taking the value from the given provider.
   */
  public static void injectMFilterDataFactory(
      DeclineShoeFragment instance, Provider<FilterDataFactory> mFilterDataFactoryProvider) {
    instance.mFilterDataFactory = mFilterDataFactoryProvider.get();
  }
}
