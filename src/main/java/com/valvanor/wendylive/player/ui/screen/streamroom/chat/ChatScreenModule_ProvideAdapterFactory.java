/*
 * Wraps ChatScreenModule.provideAdapter so the injector can supply the chat list adapter typed
 * only as MySimpleBaseAdapter<MsgModel, ?>. Consumers then depend on that base type rather than on
 * a concrete adapter class. Each get() fetches an image loader, chat formatter, date helper and
 * comment action interactor, passes them to the module method in that order, and rejects a null
 * result. The module is held directly rather than behind a provider, so every adapter comes from
 * the same module object.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.valvanor.helper.DateHelper;
import com.valvanor.wendylive.player.business.chat.CommentActionInteractor;
import com.valvanor.wendylive.player.business.chat.MsgModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The wildcard leaves the adapter's second type parameter to whatever concrete adapter the module
 * method returns.
 */
public final class ChatScreenModule_ProvideAdapterFactory
    implements Factory<MySimpleBaseAdapter<MsgModel, ?>> {
  private final ChatScreenModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ChatFormatter> chatFormatterProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<CommentActionInteractor> chatInteractorProvider;

  public ChatScreenModule_ProvideAdapterFactory(
      ChatScreenModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ChatFormatter> chatFormatterProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<CommentActionInteractor> chatInteractorProvider) {
    assert module != null;
    this.module = module;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert chatFormatterProvider != null;
    this.chatFormatterProvider = chatFormatterProvider;
    assert dateHelperProvider != null;
    this.dateHelperProvider = dateHelperProvider;
    assert chatInteractorProvider != null;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public MySimpleBaseAdapter<MsgModel, ?> get() {
    // If provideAdapter returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null reach the injected field.
    return Preconditions.checkNotNull(
        module.provideAdapter(
            imageLoaderProvider.get(),
            chatFormatterProvider.get(),
            dateHelperProvider.get(),
            chatInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MySimpleBaseAdapter<MsgModel, ?>> create(
      ChatScreenModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ChatFormatter> chatFormatterProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<CommentActionInteractor> chatInteractorProvider) {
    return new ChatScreenModule_ProvideAdapterFactory(
        module,
        imageLoaderProvider,
        chatFormatterProvider,
        dateHelperProvider,
        chatInteractorProvider);
  }
}
