/*
 * Gives a BlogDetailsActivity the two objects it needs, from a pair of Dagger providers fixed when
 * the injector is built. Callers get the injector from create and then call injectMembers on each
 * activity. That call writes the comment-block provider first and the presenter second.
 * injectMPresenter sets only the presenter, for a caller that injects that one field on its own.
 */
package com.valvanor.activity;

import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.service.CommentBlockProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BlogDetailsActivity's injected fields. Each injectMembers call takes a fresh get() from
 * both providers.
 */
public final class BlogDetailsActivity_MembersInjector implements MembersInjector<BlogDetailsActivity> {
  private final Provider<CommentBlockProvider> mCommentBlockProvider;

  private final Provider<LoginBlockPresenter> mPresenterProvider;

  public BlogDetailsActivity_MembersInjector(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider first
    // shows up as a NullPointerException at its get() call in injectMembers.
    assert mCommentBlockProvider != null;
    this.mCommentBlockProvider = mCommentBlockProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlogDetailsActivity> create(
      Provider<CommentBlockProvider> mCommentBlockProvider,
      Provider<LoginBlockPresenter> mPresenterProvider) {
    return new BlogDetailsActivity_MembersInjector(mCommentBlockProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BlogDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      BlogDetailsActivity instance, Provider<LoginBlockPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
