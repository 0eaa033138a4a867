/*
 * Supplies CommentAdapter instances by constructing one from an image loader, a date helper and a
 * comment action interactor, then passing it through the members injector before returning it.
 * This path calls the CommentAdapter constructor directly, so that constructor's parameter list
 * determines the three providers this factory holds, in the same order. create() is a static
 * shortcut that takes the same four arguments.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.valvanor.helper.DateHelper;
import com.valvanor.wendylive.player.business.chat.CommentActionInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentAdapter_Factory implements Factory<CommentAdapter> {
  private final MembersInjector<CommentAdapter> commentAdapterMembersInjector;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<CommentActionInteractor> commentActionProvider;

  public CommentAdapter_Factory(
      MembersInjector<CommentAdapter> commentAdapterMembersInjector,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<CommentActionInteractor> commentActionProvider) {
    // With assertions off these checks are skipped, and a null provider shows up as a
    // NullPointerException inside get().
    assert commentAdapterMembersInjector != null;
    this.commentAdapterMembersInjector = commentAdapterMembersInjector;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert dateHelperProvider != null;
    this.dateHelperProvider = dateHelperProvider;
    assert commentActionProvider != null;
    this.commentActionProvider = commentActionProvider;
  }

  @Override
  public CommentAdapter get() {
    // Constructor arguments are fetched left to right, image loader first. Member injection
    // happens only after the constructor returns, so the constructor sees none of the injected
    // members.
    return MembersInjectors.injectMembers(
        commentAdapterMembersInjector,
        new CommentAdapter(
            imageLoaderProvider.get(), dateHelperProvider.get(), commentActionProvider.get()));
  }

  public static Factory<CommentAdapter> create(
      MembersInjector<CommentAdapter> commentAdapterMembersInjector,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<CommentActionInteractor> commentActionProvider) {
    // Forwards its arguments unchanged; each call yields a separate factory.
    return new CommentAdapter_Factory(
        commentAdapterMembersInjector,
        imageLoaderProvider,
        dateHelperProvider,
        commentActionProvider);
  }
}
