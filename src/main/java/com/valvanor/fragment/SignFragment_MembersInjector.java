/*
 * Fills a SignFragment's CommentBlockProvider field from a Provider, either through injectMembers
 * on an instance or through the static helper. Each injection calls get() on the provider again,
 * so the field receives whatever that provider hands out at that moment.
 */
package com.valvanor.fragment;

import com.valvanor.service.CommentBlockProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignFragment_MembersInjector implements MembersInjector<SignFragment> {
  private final Provider<CommentBlockProvider> mCommentBlockProvider;

  public SignFragment_MembersInjector(Provider<CommentBlockProvider> mCommentBlockProvider) {
    assert mCommentBlockProvider != null;
    this.mCommentBlockProvider = mCommentBlockProvider;
  }

  public static MembersInjector<SignFragment> create(
      Provider<CommentBlockProvider> mCommentBlockProvider) {
    return new SignFragment_MembersInjector(mCommentBlockProvider);
  }

  @Override
  public void injectMembers(SignFragment instance) {
    // A null fragment fails at once with a message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
  }

  public static void injectMCommentBlockProvider(
      SignFragment instance, Provider<CommentBlockProvider> mCommentBlockProvider) {
    instance.mCommentBlockProvider = mCommentBlockProvider.get();
  }
}
