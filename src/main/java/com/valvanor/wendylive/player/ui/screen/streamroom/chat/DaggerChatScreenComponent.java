/*
 * Assembles the objects behind a stream room's chat and live-reaction widgets, taking shared
 * services from a parent StreamRoomScreenComponent and chat-specific pieces from a
 * ChatScreenModule. The Builder collects those two sources, and build() passes itself to the
 * constructor, which calls initialize once to link every Provider in dependency order. Each inject
 * call hands a widget to its MembersInjector, which pulls presenters, the message adapter and
 * other services through those providers. Providers wrapped in DoubleCheck.provider create their
 * object on first get and return that same object for the rest of this component's life. The small
 * nested classes forward to the parent on every get and throw if it returns null.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import android.content.res.Resources;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.utils.bus.Bus;
import com.valvanor.Repository.ChatRepo;
import com.valvanor.helper.DateHelper;
import com.valvanor.wendylive.player.business.SimpleUserWrapper;
import com.valvanor.wendylive.player.business.chat.ChatInteractor;
import com.valvanor.wendylive.player.business.chat.ChatInteractorImpl;
import com.valvanor.wendylive.player.business.chat.ChatInteractorImpl_Factory;
import com.valvanor.wendylive.player.business.chat.CommentActionInteractor;
import com.valvanor.wendylive.player.business.chat.CommentActionManager;
import com.valvanor.wendylive.player.business.chat.LiveReactionInteractor;
import com.valvanor.wendylive.player.business.chat.LiveReactionInteractorImpl;
import com.valvanor.wendylive.player.business.chat.LiveReactionInteractorImpl_Factory;
import com.valvanor.wendylive.player.business.chat.MsgModel;
import com.valvanor.wendylive.player.data.CommentActionsDpImpl;
import com.valvanor.wendylive.player.data.CommentActionsDpImpl_Factory;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;
import com.valvanor.wendylive.player.data.socket.RxSocket;
import com.valvanor.wendylive.player.repository.CommentActionsDp;
import com.valvanor.wendylive.player.ui.screen.streamroom.StreamRoomScreenComponent;
import com.valvanor.wendylive.player.ui.screen.streamroom.livelikes.LiveReactionPresenter;
import com.valvanor.wendylive.player.ui.screen.streamroom.livelikes.LiveReactionPresenter_Factory;
import com.valvanor.wendylive.player.ui.screen.streamroom.livelikes.LiveReactionPresenter_MembersInjector;
import com.valvanor.wendylive.player.ui.screen.streamroom.livelikes.LiveReactionWidget;
import com.valvanor.wendylive.player.ui.screen.streamroom.livelikes.LiveReactionWidget_MembersInjector;
import com.valvanor.wendylive.ui.main.HostContainer;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatScreenComponent implements ChatScreenComponent {
  /**
   * Like the other parent-forwarding providers below, this one keeps no cache, so each get asks
   * the parent component again.
   */
  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<UIResolver> getUIResolverProvider;

  private Provider<ThrowableResolver> getThrowableResolverProvider;

  private MembersInjector<ChatPresenter> chatPresenterMembersInjector;

  /**
   * The Integer from the parent is read only by the chat repository factory and is not reused
   * anywhere else.
   */
  private Provider<Integer> provideIdProvider;

  private Provider<RxSocket> provideRxSocketProvider;

  private Provider<LiveStreamApi> provideLiveStreamApiProvider;

  private Provider<DPUtils> getDPUtilsImplProvider;

  private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;

  /**
   * Wrapped in DoubleCheck, so one ChatRepo is shared by the chat interactor, the comment action
   * interactor and the live reaction interactor built from this component.
   */
  private Provider<ChatRepo> provideChatRepoProvider;

  private Provider<Bus> provideBusProvider;

  /**
   * This factory makes a new ChatInteractorImpl on every get; the field below wraps it so callers
   * see one instance.
   */
  private Provider<ChatInteractorImpl> chatInteractorImplProvider;

  private Provider<ChatInteractor> provideChatInteractorProvider;

  private Provider<CommentActionManager> provideCommentActionManagerProvider;

  private Provider<ChatPresenter> chatPresenterProvider;

  private Provider<HostContainer> hostContainerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<Resources> getResourcesProvider;

  private Provider<ChatFormatterImpl> chatFormatterImplProvider;

  private Provider<ChatFormatter> provideChatFormatterProvider;

  private Provider<DateHelper> provideDateHelperProvider;

  private Provider<SimpleUserWrapper> provideSimpleUserProvider;

  private Provider<CommentActionsDpImpl> commentActionsDpImplProvider;

  private Provider<CommentActionsDp> provideCommentActionsDpProvider;

  private Provider<CommentActionInteractor> provideCommentActionInteractorProvider;

  /**
   * Held as a single scoped instance, so every ChatWidget injected by this component receives the
   * same adapter object.
   */
  private Provider<MySimpleBaseAdapter<MsgModel, ?>> provideAdapterProvider;

  private MembersInjector<ChatWidget> chatWidgetMembersInjector;

  private MembersInjector<LiveReactionPresenter> liveReactionPresenterMembersInjector;

  private Provider<LiveReactionInteractorImpl> liveReactionInteractorImplProvider;

  private Provider<LiveReactionInteractor> provideLiveReactionInteractorProvider;

  private Provider<LiveReactionPresenter> liveReactionPresenterProvider;

  private MembersInjector<LiveReactionWidget> liveReactionWidgetMembersInjector;

  private DaggerChatScreenComponent(Builder builder) {
    // This check runs only when JVM assertions are enabled; build() always passes its own non-null
    // Builder anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call reads the current value of the fields it is given, so a
   * provider must be assigned before any line that passes it on, or a null would be captured and
   * fail only on the first get.
   */
  private void initialize(final Builder builder) {

    this.getSchedulersProvider =
        new GetSchedulersProvider(builder.streamRoomScreenComponent);

    this.getUIResolverProvider =
        new GetUIResolver(builder.streamRoomScreenComponent);

    this.getThrowableResolverProvider =
        new GetThrowableResolver(builder.streamRoomScreenComponent);

    // ChatPresenter gets the same three parent services (schedulers, UI resolver, throwable
    // resolver) that LiveReactionPresenter gets further down.
    this.chatPresenterMembersInjector =
        ChatPresenter_MembersInjector.create(
            getSchedulersProvider, getUIResolverProvider, getThrowableResolverProvider);

    this.provideIdProvider = new IdProvider(builder.streamRoomScreenComponent);

    this.provideRxSocketProvider =
        new RxSocketProvider(builder.streamRoomScreenComponent);

    this.provideLiveStreamApiProvider =
        new LiveStreamApiProvider(builder.streamRoomScreenComponent);

    this.getDPUtilsImplProvider =
        new GetDPUtilsImpl(builder.streamRoomScreenComponent);

    this.getGlobalSubscriptionManagerProvider =
        new GetGlobalSubscriptionManager(builder.streamRoomScreenComponent);

    // The repository is built from the stream id, the socket, the REST API, DPUtils and the
    // subscription manager, and DoubleCheck keeps it to one instance per component.
    this.provideChatRepoProvider =
        DoubleCheck.provider(
            ChatScreenModule_ProvideChatRepoFactory.create(
                builder.chatScreenModule,
                provideIdProvider,
                provideRxSocketProvider,
                provideLiveStreamApiProvider,
                getDPUtilsImplProvider,
                getGlobalSubscriptionManagerProvider));

    this.provideBusProvider = new BusProvider(builder.streamRoomScreenComponent);

    this.chatInteractorImplProvider =
        ChatInteractorImpl_Factory.create(provideChatRepoProvider, provideBusProvider);

    // The raw cast lets the provider of the implementation type stand where a provider of the
    // interface type is declared; DoubleCheck then caches the first object it returns.
    this.provideChatInteractorProvider =
        DoubleCheck.provider((Provider) chatInteractorImplProvider);

    this.provideCommentActionManagerProvider =
        new CommentActionManagerProvider(builder.streamRoomScreenComponent);

    // Not wrapped in DoubleCheck, so each get builds a fresh ChatPresenter and runs its members
    // injector on it, while the interactor and comment action manager inside it are whatever those
    // providers supply.
    this.chatPresenterProvider =
        ChatPresenter_Factory.create(
            chatPresenterMembersInjector,
            provideChatInteractorProvider,
            provideCommentActionManagerProvider);

    this.hostContainerProvider =
        new HostContainerProvider(builder.streamRoomScreenComponent);

    this.provideImageLoaderProvider =
        new ImageLoaderProvider(builder.streamRoomScreenComponent);

    this.getResourcesProvider =
        new GetResources(builder.streamRoomScreenComponent);

    // ChatFormatterImpl needs only Android Resources from the parent; the next line caches it
    // under the ChatFormatter type.
    this.chatFormatterImplProvider = ChatFormatterImpl_Factory.create(getResourcesProvider);

    this.provideChatFormatterProvider = DoubleCheck.provider((Provider) chatFormatterImplProvider);

    this.provideDateHelperProvider =
        new DateHelperProvider(builder.streamRoomScreenComponent);

    this.provideSimpleUserProvider =
        new SimpleUserProvider(builder.streamRoomScreenComponent);

    // The comment-actions data provider uses the REST API, DPUtils and schedulers; it is cached
    // one line below.
    this.commentActionsDpImplProvider =
        CommentActionsDpImpl_Factory.create(
            provideLiveStreamApiProvider, getDPUtilsImplProvider, getSchedulersProvider);

    this.provideCommentActionsDpProvider =
        DoubleCheck.provider((Provider) commentActionsDpImplProvider);

    // The comment action interactor needs eight inputs, including the shared ChatRepo and the
    // parent's comment action manager, so it must come after both; DoubleCheck makes it a single
    // instance.
    this.provideCommentActionInteractorProvider =
        DoubleCheck.provider(
            ChatScreenModule_ProvideCommentActionInteractorFactory.create(
                builder.chatScreenModule,
                provideSimpleUserProvider,
                provideBusProvider,
                provideCommentActionsDpProvider,
                getSchedulersProvider,
                provideChatRepoProvider,
                provideCommentActionManagerProvider,
                getGlobalSubscriptionManagerProvider));

    // The adapter is built from the image loader, formatter, date helper and comment action
    // interactor, so all four must already be assigned above.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            ChatScreenModule_ProvideAdapterFactory.create(
                builder.chatScreenModule,
                provideImageLoaderProvider,
                provideChatFormatterProvider,
                provideDateHelperProvider,
                provideCommentActionInteractorProvider));

    // ChatWidget is filled with a presenter, the host container, the adapter, the current user
    // wrapper and the image loader, in this argument order.
    this.chatWidgetMembersInjector =
        ChatWidget_MembersInjector.create(
            chatPresenterProvider,
            hostContainerProvider,
            provideAdapterProvider,
            provideSimpleUserProvider,
            provideImageLoaderProvider);

    this.liveReactionPresenterMembersInjector =
        LiveReactionPresenter_MembersInjector.create(
            getSchedulersProvider, getUIResolverProvider, getThrowableResolverProvider);

    // The live reaction interactor reads from the same cached ChatRepo as the chat interactor.
    this.liveReactionInteractorImplProvider =
        LiveReactionInteractorImpl_Factory.create(provideChatRepoProvider);

    this.provideLiveReactionInteractorProvider =
        DoubleCheck.provider((Provider) liveReactionInteractorImplProvider);

    // Like the chat presenter, this is not cached: each LiveReactionWidget injection gets a new
    // presenter backed by the one cached interactor.
    this.liveReactionPresenterProvider =
        LiveReactionPresenter_Factory.create(
            liveReactionPresenterMembersInjector, provideLiveReactionInteractorProvider);

    this.liveReactionWidgetMembersInjector =
        LiveReactionWidget_MembersInjector.create(
            liveReactionPresenterProvider, provideImageLoaderProvider);
  }

  /**
   * Only valid on a component returned by build(); the widget's injected members are filled from
   * the providers set up in initialize.
   */
  @Override
  public void inject(ChatWidget fragment) {
    chatWidgetMembersInjector.injectMembers(fragment);
  }

  /**
   * A LiveReactionWidget receives a new LiveReactionPresenter and the parent's image loader each
   * time this runs.
   */
  @Override
  public void inject(LiveReactionWidget fragment) {
    liveReactionWidgetMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null at once, so the only way to get the default module is not to call
   * chatScreenModule at all.
   */
  public static final class Builder {
    private ChatScreenModule chatScreenModule;

    private StreamRoomScreenComponent streamRoomScreenComponent;

    private Builder() {}

    public ChatScreenComponent build() {
      // The module can be made with a no-argument constructor, so a missing one is filled in; the
      // parent component has no such default.
      if (chatScreenModule == null) {
        this.chatScreenModule = new ChatScreenModule();
      }
      // Without the parent nothing in initialize could be wired, so build fails here instead of
      // failing later on the first get.
      if (streamRoomScreenComponent == null) {
        throw new IllegalStateException(StreamRoomScreenComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatScreenComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so this setter can replace
     * the default module but never clear it.
     */
    public Builder chatScreenModule(ChatScreenModule chatScreenModule) {
      this.chatScreenModule = Preconditions.checkNotNull(chatScreenModule);
      return this;
    }

    /**
     * Must be called before build(); every parent-forwarding provider keeps this reference.
     */
    public Builder streamRoomScreenComponent(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = Preconditions.checkNotNull(streamRoomScreenComponent);
      return this;
    }
  }

  /**
   * Each nested provider class follows this pattern: store the parent, then on get call one parent
   * method and reject a null result; this one feeds CommentActionsDpImpl and both presenter
   * injectors.
   */
  private static class GetSchedulersProvider implements Provider<SchedulersProvider> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    GetSchedulersProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public SchedulersProvider get() {
      // A null from the parent throws NullPointerException with this message at the first get, not
      // when the component is built.
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.getSchedulersProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The UI resolver goes only into the two presenter members injectors.
   */
  private static class GetUIResolver implements Provider<UIResolver> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    GetUIResolver(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public UIResolver get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.getUIResolver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the UI resolver, the throwable resolver is consumed only by the ChatPresenter and
   * LiveReactionPresenter injectors.
   */
  private static class GetThrowableResolver implements Provider<ThrowableResolver> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    GetThrowableResolver(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public ThrowableResolver get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.getThrowableResolver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent returns the id as an Integer, and checkNotNull keeps a null id from reaching the
   * repository factory.
   */
  private static class IdProvider implements Provider<Integer> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    IdProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public Integer get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.provideId(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The socket reaches only the chat repository factory, so with the repo cached it is normally
   * read once.
   */
  private static class RxSocketProvider implements Provider<RxSocket> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    RxSocketProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public RxSocket get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.provideRxSocket(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The REST API feeds both the chat repository and CommentActionsDpImpl, each through its own get
   * call.
   */
  private static class LiveStreamApiProvider implements Provider<LiveStreamApi> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    LiveStreamApiProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public LiveStreamApi get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.provideLiveStreamApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * DPUtils is passed to the repository factory and to CommentActionsDpImpl.
   */
  private static class GetDPUtilsImpl implements Provider<DPUtils> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    GetDPUtilsImpl(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public DPUtils get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.getDPUtilsImpl(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The subscription manager is handed to the chat repository and to the comment action
   * interactor.
   */
  private static class GetGlobalSubscriptionManager implements Provider<GlobalSubscriptionManager> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    GetGlobalSubscriptionManager(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public GlobalSubscriptionManager get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.getGlobalSubscriptionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The bus goes to ChatInteractorImpl and to the comment action interactor; with both cached,
   * each reads it once when first created.
   */
  private static class BusProvider implements Provider<Bus> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    BusProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.provideBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This feeds the uncached ChatPresenter too, so it is asked again for every new presenter, as
   * well as once by the comment action interactor.
   */
  private static class CommentActionManagerProvider implements Provider<CommentActionManager> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    CommentActionManagerProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public CommentActionManager get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.provideCommentActionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The host container is used only by the ChatWidget members injector.
   */
  private static class HostContainerProvider implements Provider<HostContainer> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    HostContainerProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public HostContainer get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.hostContainer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The image loader is used by the adapter, ChatWidget and LiveReactionWidget, and a new get is
   * made for each injection.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    ImageLoaderProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.provideImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Resources are read only by ChatFormatterImpl, and because the formatter is cached this
   * normally happens once.
   */
  private static class GetResources implements Provider<Resources> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    GetResources(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.getResources(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The date helper reaches only the adapter factory.
   */
  private static class DateHelperProvider implements Provider<DateHelper> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    DateHelperProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public DateHelper get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.provideDateHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The user wrapper is injected into ChatWidget directly and also into the comment action
   * interactor.
   */
  private static class SimpleUserProvider implements Provider<SimpleUserWrapper> {
    private final StreamRoomScreenComponent streamRoomScreenComponent;

    SimpleUserProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
      this.streamRoomScreenComponent = streamRoomScreenComponent;
    }

    @Override
    public SimpleUserWrapper get() {
      return Preconditions.checkNotNull(
          streamRoomScreenComponent.provideSimpleUser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
