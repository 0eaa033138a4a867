/*
 * Fills the injectable fields of a ChatWidget. It first hands the presenter provider to the base
 * custom view injector, then assigns the host container, chat adapter, simple-user wrapper and
 * image loader directly to the widget's fields. Direct assignment means those fields must be
 * non-final and reachable from this package. They stay unset until injectMembers runs, so the
 * widget must not use them before injection. The adapter is requested only by its base type
 * MySimpleBaseAdapter<MsgModel, ?>, so the widget sees only that interface.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import com.github.norvorio.presentationlayer.fragments.core.BaseCustomView_MembersInjector;
import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.valvanor.wendylive.player.business.SimpleUserWrapper;
import com.valvanor.wendylive.player.business.chat.MsgModel;
import com.valvanor.wendylive.ui.main.HostContainer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatWidget_MembersInjector implements MembersInjector<ChatWidget> {
  private final Provider<ChatPresenter> presenterProvider;

  private final Provider<HostContainer> hostContcainerProvider;

  private final Provider<MySimpleBaseAdapter<MsgModel, ?>> chatAdapterProvider;

  private final Provider<SimpleUserWrapper> isSimpleUserProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ChatWidget_MembersInjector(
      Provider<ChatPresenter> presenterProvider,
      Provider<HostContainer> hostContcainerProvider,
      Provider<MySimpleBaseAdapter<MsgModel, ?>> chatAdapterProvider,
      Provider<SimpleUserWrapper> isSimpleUserProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert hostContcainerProvider != null;
    this.hostContcainerProvider = hostContcainerProvider;
    assert chatAdapterProvider != null;
    this.chatAdapterProvider = chatAdapterProvider;
    assert isSimpleUserProvider != null;
    this.isSimpleUserProvider = isSimpleUserProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ChatWidget> create(
      Provider<ChatPresenter> presenterProvider,
      Provider<HostContainer> hostContcainerProvider,
      Provider<MySimpleBaseAdapter<MsgModel, ?>> chatAdapterProvider,
      Provider<SimpleUserWrapper> isSimpleUserProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ChatWidget_MembersInjector(
        presenterProvider,
        hostContcainerProvider,
        chatAdapterProvider,
        isSimpleUserProvider,
        imageLoaderProvider);
  }

  @Override
  public void injectMembers(ChatWidget instance) {
    // A null widget fails immediately with this message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than a fetched presenter, so when and how the presenter
    // is obtained is decided in the base view's injector.
    BaseCustomView_MembersInjector.injectPresenter(instance, presenterProvider);
    // The remaining fields are set one by one; if any provider throws, the fields after it are
    // left unset.
    instance.hostContcainer = hostContcainerProvider.get();
    instance.chatAdapter = chatAdapterProvider.get();
    instance.isSimpleUser = isSimpleUserProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
