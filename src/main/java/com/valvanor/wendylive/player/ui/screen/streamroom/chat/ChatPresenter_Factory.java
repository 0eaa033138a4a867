/*
 * Supplies ChatPresenter instances: get() builds the presenter from a ChatInteractor and a
 * CommentActionManager taken from providers. It then passes the presenter through the members
 * injector, so setter-injected collaborators are filled in before the caller sees it. create() is
 * a static shortcut to the constructor with the same three arguments.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import com.valvanor.wendylive.player.business.chat.ChatInteractor;
import com.valvanor.wendylive.player.business.chat.CommentActionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final MembersInjector<ChatPresenter> chatPresenterMembersInjector;

  private final Provider<ChatInteractor> interactorProvider;

  private final Provider<CommentActionManager> commentManagerProvider;

  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<ChatInteractor> interactorProvider,
      Provider<CommentActionManager> commentManagerProvider) {
    // With assertions disabled these checks do nothing, and a null provider surfaces as a
    // NullPointerException on the first get() instead.
    assert chatPresenterMembersInjector != null;
    this.chatPresenterMembersInjector = chatPresenterMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert commentManagerProvider != null;
    this.commentManagerProvider = commentManagerProvider;
  }

  @Override
  public ChatPresenter get() {
    // Java evaluates the arguments left to right, so the interactor is resolved before the comment
    // manager on each get().
    return MembersInjectors.injectMembers(
        chatPresenterMembersInjector,
        new ChatPresenter(interactorProvider.get(), commentManagerProvider.get()));
  }

  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<ChatInteractor> interactorProvider,
      Provider<CommentActionManager> commentManagerProvider) {
    return new ChatPresenter_Factory(
        chatPresenterMembersInjector, interactorProvider, commentManagerProvider);
  }
}
