/*
 * Builds a ChatAdapter for injection: get() pulls an image loader and a chat formatter from their
 * providers and passes them to the constructor. It then runs the members injector on the new
 * object before returning it, so constructor arguments are always in place before any injected
 * fields or setters.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import com.github.norvorio.presentationlayer.resolution.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatAdapter_Factory implements Factory<ChatAdapter> {
  private final MembersInjector<ChatAdapter> chatAdapterMembersInjector;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ChatFormatter> chatFormatterProvider;

  public ChatAdapter_Factory(
      MembersInjector<ChatAdapter> chatAdapterMembersInjector,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ChatFormatter> chatFormatterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider goes
    // unnoticed until get() dereferences it.
    assert chatAdapterMembersInjector != null;
    this.chatAdapterMembersInjector = chatAdapterMembersInjector;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert chatFormatterProvider != null;
    this.chatFormatterProvider = chatFormatterProvider;
  }

  @Override
  public ChatAdapter get() {
    // injectMembers hands back the same adapter it was given, now with its members filled in.
    return MembersInjectors.injectMembers(
        chatAdapterMembersInjector,
        new ChatAdapter(imageLoaderProvider.get(), chatFormatterProvider.get()));
  }

  public static Factory<ChatAdapter> create(
      MembersInjector<ChatAdapter> chatAdapterMembersInjector,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ChatFormatter> chatFormatterProvider) {
    return new ChatAdapter_Factory(
        chatAdapterMembersInjector, imageLoaderProvider, chatFormatterProvider);
  }
}
