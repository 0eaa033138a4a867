/*
 * Fills in two injected fields of an event comments screen, taking each value from its Provider
 * whenever injection runs.
 */
package com.valvanor.activity;

import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.service.CommentBlockProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventCommentsActivity_MembersInjector implements MembersInjector<EventCommentsActivity> {
  private final Provider<CommentBlockProvider> mCommentBlockProvider;

  private final Provider<LoginBlockPresenter> mPresenterProvider;

  public EventCommentsActivity_MembersInjector(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider) {
    // Java assertions are off unless enabled, so in normal runs a null provider goes unnoticed
    // until injectMembers calls it.
    assert mCommentBlockProvider != null;
    this.mCommentBlockProvider = mCommentBlockProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventCommentsActivity> create(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider) {
    return new EventCommentsActivity_MembersInjector(mCommentBlockProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EventCommentsActivity instance) {
    // Fails fast instead of calling the providers for an object that cannot receive their values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving mCommentBlockProvider unchanged.
   */
  public static void injectMPresenter(
      EventCommentsActivity instance, Provider<LoginBlockPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
