/*
 * Builds a ChatInteractorImpl from a ChatRepo provider and a Bus provider. The constructor keeps
 * both providers, get() asks each one for a value and passes them in that order, and create()
 * wraps the constructor.
 */
package com.valvanor.wendylive.player.business.chat;

import com.github.norvorio.utils.bus.Bus;
import com.valvanor.Repository.ChatRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInteractorImpl_Factory implements Factory<ChatInteractorImpl> {
  private final Provider<ChatRepo> chatDpProvider;

  private final Provider<Bus> busProvider;

  public ChatInteractorImpl_Factory(
      Provider<ChatRepo> chatDpProvider, Provider<Bus> busProvider) {
    assert chatDpProvider != null;
    this.chatDpProvider = chatDpProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public ChatInteractorImpl get() {
    // A new interactor is built on every call; whether the repo and bus are shared depends on how
    // their providers are scoped.
    return new ChatInteractorImpl(chatDpProvider.get(), busProvider.get());
  }

  public static Factory<ChatInteractorImpl> create(
      Provider<ChatRepo> chatDpProvider, Provider<Bus> busProvider) {
    return new ChatInteractorImpl_Factory(chatDpProvider, busProvider);
  }
}
