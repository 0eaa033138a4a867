/*
 * Builds a LiveReactionInteractorImpl from a single ChatRepo provider, resolved anew on each get()
 * call; create() wraps the constructor so callers need not call it directly.
 */
package com.valvanor.wendylive.player.business.chat;

import com.valvanor.Repository.ChatRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveReactionInteractorImpl_Factory implements Factory<LiveReactionInteractorImpl> {
  private final Provider<ChatRepo> chatDpProvider;

  public LiveReactionInteractorImpl_Factory(Provider<ChatRepo> chatDpProvider) {
    assert chatDpProvider != null;
    this.chatDpProvider = chatDpProvider;
  }

  @Override
  public LiveReactionInteractorImpl get() {
    // Every call returns a distinct interactor, even if the provider hands back the same repo.
    return new LiveReactionInteractorImpl(
        chatDpProvider.get());
  }

  public static Factory<LiveReactionInteractorImpl> create(Provider<ChatRepo> chatDpProvider) {
    return new LiveReactionInteractorImpl_Factory(chatDpProvider);
  }
}
