/*
 * Creates a ChatFormatterImpl from a Resources value fetched from its provider on every get()
 * call, with no caching in the factory itself.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFormatterImpl_Factory implements Factory<ChatFormatterImpl> {
  private final Provider<Resources> resourcesProvider;

  public ChatFormatterImpl_Factory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ChatFormatterImpl get() {
    // Whether two formatters share one Resources depends on how the injected provider is scoped.
    return new ChatFormatterImpl(resourcesProvider.get());
  }

  public static Factory<ChatFormatterImpl> create(Provider<Resources> resourcesProvider) {
    return new ChatFormatterImpl_Factory(resourcesProvider);
  }
}
