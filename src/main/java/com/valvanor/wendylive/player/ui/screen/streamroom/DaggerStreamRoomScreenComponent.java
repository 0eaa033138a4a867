/*
 * Builds the object graph for the stream room screens from an IdModule and a parent
 * ActivityComponent. It then injects StreamRoomScreenFragment, VideoRoomScreenFragment and
 * InfoStreamWidget, and exposes the graph's objects through provision methods. Most objects come
 * from the ActivityComponent through small adapter providers that call it again on every get().
 * The two ids, the InfoStreamRepo, the interactor, the DateHelper and the CommentActionManager are
 * built from IdModule or local factories and kept once per component through DoubleCheck. All
 * wiring runs in initialize from the constructor, so build() returns a fully linked component.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;
import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.PermissionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.utils.StorageUtils;
import com.github.norvorio.utils.bus.Bus;
import com.google.gson.Gson;
import com.valvanor.Repository.InfoStreamRepo;
import com.valvanor.helper.DateHelper;
import com.valvanor.wendylive.di.ActivityComponent;
import com.valvanor.wendylive.player.business.SimpleUserWrapper;
import com.valvanor.wendylive.player.business.UserInfoWrapper;
import com.valvanor.wendylive.player.business.chat.CommentActionManager;
import com.valvanor.wendylive.player.business.infostream.InfoSteamInteractorImpl;
import com.valvanor.wendylive.player.business.infostream.InfoSteamInteractorImpl_Factory;
import com.valvanor.wendylive.player.business.infostream.InfoStreamInteractor;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;
import com.valvanor.wendylive.player.data.socket.RxSocket;
import com.valvanor.wendylive.player.ui.screen.streamroom.info.InfoStreamPresenter;
import com.valvanor.wendylive.player.ui.screen.streamroom.info.InfoStreamPresenter_Factory;
import com.valvanor.wendylive.player.ui.screen.streamroom.info.InfoStreamPresenter_MembersInjector;
import com.valvanor.wendylive.player.ui.screen.streamroom.info.InfoStreamWidget;
import com.valvanor.wendylive.player.ui.screen.streamroom.info.InfoStreamWidget_MembersInjector;
import com.valvanor.wendylive.ui.main.HostContainer;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStreamRoomScreenComponent implements StreamRoomScreenComponent {
  /**
   * Fields from here to provideSimpleUserProvider are adapters over the parent ActivityComponent
   * and cache nothing themselves, so how long their values live and who shares them is decided by
   * that component.
   */
  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<StorageUtils> storageUtilsProvider;

  private Provider<LeakCanaryProxy> provideLeakCanaryProxyProvider;

  private Provider<Bus> provideBusProvider;

  private Provider<UIResolver> getUIResolverProvider;

  private Provider<ThrowableResolver> getThrowableResolverProvider;

  private Provider<NavigationResolver> getNavigationResolverProvider;

  private Provider<IToolbar> getIToolbarProvider;

  private Provider<BaseActivityView> provideBaseActivityViewProvider;

  private Provider<PermissionManager> providePermissionManagerProvider;

  private Provider<DPUtils> getDPUtilsImplProvider;

  private Provider<Resources> getResourcesProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<UserInfoWrapper> provideCustomUserInfoAttrProvider;

  private Provider<SimpleUserWrapper> provideSimpleUserProvider;

  /**
   * Fills a StreamRoomPresenter's injected fields with the schedulers, UI resolver and throwable
   * resolver; it is handed to the presenter factory so presenters it produces get those fields.
   */
  private MembersInjector<StreamRoomPresenter> streamRoomPresenterMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no presenter instance of its own; both
   * room fragment injectors draw from this same provider.
   */
  private Provider<StreamRoomPresenter> streamRoomPresenterProvider;

  private MembersInjector<StreamRoomScreenFragment> streamRoomScreenFragmentMembersInjector;

  /**
   * Same three dependencies as the StreamRoomPresenter injector, applied to InfoStreamPresenter.
   */
  private MembersInjector<InfoStreamPresenter> infoStreamPresenterMembersInjector;

  /**
   * Cached through DoubleCheck; read by the interactor factory and by provideId().
   */
  private Provider<Integer> provideIdProvider;

  private Provider<RxSocket> provideRxSocketProvider;

  private Provider<LiveStreamApi> provideLiveStreamApiProvider;

  /**
   * Cached once per component; it is built from the socket, REST API, DPUtils, schedulers and
   * subscription manager providers.
   */
  private Provider<InfoStreamRepo> provideInfoStreamRepoProvider;

  /**
   * Left uncached; it is reached only through provideInfoStreamInteractorProvider, which adds the
   * caching.
   */
  private Provider<InfoSteamInteractorImpl> infoSteamInteractorImplProvider;

  /**
   * Interface-typed, cached view of the interactor, so every InfoStreamPresenter from this
   * component gets the same interactor.
   */
  private Provider<InfoStreamInteractor> provideInfoStreamInteractorProvider;

  private Provider<InfoStreamPresenter> infoStreamPresenterProvider;

  private MembersInjector<InfoStreamWidget> infoStreamWidgetMembersInjector;

  private MembersInjector<VideoRoomScreenFragment> videoRoomScreenFragmentMembersInjector;

  /**
   * Cached like provideIdProvider, but in this graph it is read only by provideVideoId().
   */
  private Provider<Integer> provideVideoIdProvider;

  private Provider<HostContainer> hostContainerProvider;

  private Provider<DateHelper> provideDateHelperProvider;

  private Provider<CommentActionManager> provideCommentActionManagerProvider;

  /**
   * Only build() calls this, after both modules are checked; the assert takes effect only when the
   * JVM runs with assertions enabled.
   */
  private DaggerStreamRoomScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The new Builder starts with both modules unset, and build() refuses to run until idModule and
   * activityComponent have both been given.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory call reads the provider fields passed to it at that moment.
   * If, for example, getUIResolverProvider were assigned below streamRoomPresenterMembersInjector,
   * null would be passed in its place. The unchecked suppression covers the Provider casts below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every adapter in this block wraps the same ActivityComponent reference from the builder.
    this.getSchedulersProvider = new ActivitySchedulersProvider(builder.activityComponent);

    this.getGlobalSubscriptionManagerProvider =
        new ActivityGlobalSubscriptionManagerProvider(builder.activityComponent);

    this.provideContextProvider = new ActivityContextProvider(builder.activityComponent);

    this.provideImageLoaderProvider = new ActivityImageLoaderProvider(builder.activityComponent);

    this.storageUtilsProvider = new ActivityStorageUtilsProvider(builder.activityComponent);

    this.provideLeakCanaryProxyProvider =
        new ActivityLeakCanaryProxyProvider(builder.activityComponent);

    this.provideBusProvider = new ActivityBusProvider(builder.activityComponent);

    this.getUIResolverProvider = new ActivityUIResolverProvider(builder.activityComponent);

    this.getThrowableResolverProvider =
        new ActivityThrowableResolverProvider(builder.activityComponent);

    this.getNavigationResolverProvider =
        new ActivityNavigationResolverProvider(builder.activityComponent);

    this.getIToolbarProvider = new ActivityIToolbarProvider(builder.activityComponent);

    this.provideBaseActivityViewProvider =
        new ActivityBaseActivityViewProvider(builder.activityComponent);

    this.providePermissionManagerProvider =
        new ActivityPermissionManagerProvider(builder.activityComponent);

    this.getDPUtilsImplProvider = new ActivityDPUtilsImplProvider(builder.activityComponent);

    this.getResourcesProvider = new ActivityResourcesProvider(builder.activityComponent);

    this.getGsonProvider = new ActivityGsonProvider(builder.activityComponent);

    this.provideCustomUserInfoAttrProvider =
        new ActivityCustomUserInfoAttrProvider(builder.activityComponent);

    this.provideSimpleUserProvider = new ActivitySimpleUserProvider(builder.activityComponent);

    // Needs the schedulers, UI resolver and throwable resolver adapters, which are assigned above.
    this.streamRoomPresenterMembersInjector =
        StreamRoomPresenter_MembersInjector.create(
            getSchedulersProvider, getUIResolverProvider, getThrowableResolverProvider);

    // The factory receives the members injector so that presenters it produces come with those
    // fields filled.
    this.streamRoomPresenterProvider =
        StreamRoomPresenter_Factory.create(streamRoomPresenterMembersInjector);

    // The fragment gets the presenter through streamRoomPresenterProvider, alongside the
    // resolvers, toolbar and activity view taken from the ActivityComponent.
    this.streamRoomScreenFragmentMembersInjector =
        StreamRoomScreenFragment_MembersInjector.create(
            getUIResolverProvider,
            getNavigationResolverProvider,
            streamRoomPresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider);

    this.infoStreamPresenterMembersInjector =
        InfoStreamPresenter_MembersInjector.create(
            getSchedulersProvider, getUIResolverProvider, getThrowableResolverProvider);

    // DoubleCheck runs the IdModule factory on the first get() and returns the stored Integer
    // afterwards; two provideId() calls run the factory once.
    this.provideIdProvider =
        DoubleCheck.provider(
            (Provider<Integer>) IdModule_ProvideIdFactory.create(builder.idModule));

    this.provideRxSocketProvider = new ActivityRxSocketProvider(builder.activityComponent);

    this.provideLiveStreamApiProvider = new ActivityLiveStreamApiProvider(builder.activityComponent);

    // The repo is created lazily on its first get() and reused after that. Its five dependency
    // providers must already be assigned, which is why the socket and API adapters are set just
    // above.
    this.provideInfoStreamRepoProvider =
        DoubleCheck.provider(
            (Provider<InfoStreamRepo>)
                IdModule_ProvideInfoStreamRepoFactory.create(
                    builder.idModule,
                    provideRxSocketProvider,
                    provideLiveStreamApiProvider,
                    getDPUtilsImplProvider,
                    getSchedulersProvider,
                    getGlobalSubscriptionManagerProvider));

    // Takes the cached id and repo providers, so interactors created here share a single repo.
    this.infoSteamInteractorImplProvider =
        InfoSteamInteractorImpl_Factory.create(provideIdProvider, provideInfoStreamRepoProvider);

    // Raw cast binds the implementation provider to the interface type.
    this.provideInfoStreamInteractorProvider =
        DoubleCheck.provider((Provider) infoSteamInteractorImplProvider);

    // Combines the InfoStreamPresenter members injector with the cached interactor; it is not
    // wrapped, so this component holds no single presenter instance.
    this.infoStreamPresenterProvider =
        InfoStreamPresenter_Factory.create(
            infoStreamPresenterMembersInjector, provideInfoStreamInteractorProvider);

    // The widget chain runs widget, then presenter, then the cached interactor, then the cached id
    // and repo.
    this.infoStreamWidgetMembersInjector =
        InfoStreamWidget_MembersInjector.create(
            infoStreamPresenterProvider, getNavigationResolverProvider);

    // Same five providers as the StreamRoomScreenFragment injector, including the same presenter
    // provider.
    this.videoRoomScreenFragmentMembersInjector =
        VideoRoomScreenFragment_MembersInjector.create(
            getUIResolverProvider,
            getNavigationResolverProvider,
            streamRoomPresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider);

    // Cached once per component; nothing else in this graph depends on it.
    this.provideVideoIdProvider =
        DoubleCheck.provider(
            (Provider<Integer>) IdModule_ProvideVideoIdFactory.create(builder.idModule));

    // Plain adapter with no caching; it is reached only through hostContainer().
    this.hostContainerProvider = new ActivityHostContainerProvider(builder.activityComponent);

    // The IdModule factory runs on the first provideDateHelper() call, and later calls return that
    // same instance.
    this.provideDateHelperProvider =
        DoubleCheck.provider(IdModule_ProvideDateHelperFactory.create(builder.idModule));

    // Cached the same way; reached only through provideCommentActionManager().
    this.provideCommentActionManagerProvider =
        DoubleCheck.provider(IdModule_ProvideCommentActionManagerFactory.create(builder.idModule));
  }

  /**
   * Provision methods from here down just call get() on the matching provider; the adapter-backed
   * ones go straight to the ActivityComponent on every call.
   */
  @Override
  public SchedulersProvider getSchedulersProvider() {
    return getSchedulersProvider.get();
  }

  @Override
  public GlobalSubscriptionManager getGlobalSubscriptionManager() {
    return getGlobalSubscriptionManagerProvider.get();
  }

  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public ImageLoader provideImageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public StorageUtils storageUtils() {
    return storageUtilsProvider.get();
  }

  @Override
  public LeakCanaryProxy provideLeakCanaryProxy() {
    return provideLeakCanaryProxyProvider.get();
  }

  @Override
  public Bus provideBus() {
    return provideBusProvider.get();
  }

  @Override
  public UIResolver getUIResolver() {
    return getUIResolverProvider.get();
  }

  @Override
  public ThrowableResolver getThrowableResolver() {
    return getThrowableResolverProvider.get();
  }

  @Override
  public NavigationResolver getNavigationResolver() {
    return getNavigationResolverProvider.get();
  }

  /**
   * Can return null for the same reason: the IToolbar adapter passes the parent's value through
   * unchecked.
   */
  @Override
  public IToolbar getIToolbar() {
    return getIToolbarProvider.get();
  }

  @Override
  public BaseActivityView provideBaseActivityView() {
    return provideBaseActivityViewProvider.get();
  }

  @Override
  public PermissionManager providePermissionManager() {
    return providePermissionManagerProvider.get();
  }

  @Override
  public DPUtils getDPUtilsImpl() {
    return getDPUtilsImplProvider.get();
  }

  @Override
  public Resources getResources() {
    return getResourcesProvider.get();
  }

  @Override
  public Gson getGson() {
    return getGsonProvider.get();
  }

  @Override
  public UserInfoWrapper provideCustomUserInfoAttr() {
    return provideCustomUserInfoAttrProvider.get();
  }

  @Override
  public SimpleUserWrapper provideSimpleUser() {
    return provideSimpleUserProvider.get();
  }

  /**
   * Fills the fragment's injected members through streamRoomScreenFragmentMembersInjector.
   */
  @Override
  public void inject(StreamRoomScreenFragment fragment) {
    streamRoomScreenFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Injection builds or fetches the InfoStreamPresenter and the navigation resolver, which can
   * trigger the first creation of the cached id, repo and interactor.
   */
  @Override
  public void inject(InfoStreamWidget widget) {
    infoStreamWidgetMembersInjector.injectMembers(widget);
  }

  /**
   * Uses the same presenter provider and resolvers as the stream room fragment.
   */
  @Override
  public void inject(VideoRoomScreenFragment fragment) {
    videoRoomScreenFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The cached Integer is unboxed for the int return type, so a null from the IdModule factory
   * would throw NullPointerException here.
   */
  @Override
  public int provideId() {
    return provideIdProvider.get();
  }

  /**
   * Unboxed like provideId(), so the same NullPointerException rule holds.
   */
  @Override
  public int provideVideoId() {
    return provideVideoIdProvider.get();
  }

  @Override
  public HostContainer hostContainer() {
    return hostContainerProvider.get();
  }

  @Override
  public RxSocket provideRxSocket() {
    return provideRxSocketProvider.get();
  }

  @Override
  public LiveStreamApi provideLiveStreamApi() {
    return provideLiveStreamApiProvider.get();
  }

  /**
   * Returns the instance cached by DoubleCheck, the same one the interactor uses.
   */
  @Override
  public InfoStreamRepo provideInfoStreamRepo() {
    return provideInfoStreamRepoProvider.get();
  }

  @Override
  public DateHelper provideDateHelper() {
    return provideDateHelperProvider.get();
  }

  @Override
  public CommentActionManager provideCommentActionManager() {
    return provideCommentActionManagerProvider.get();
  }

  /**
   * Holds the two required modules until build(); a builder is reached only through
   * DaggerStreamRoomScreenComponent.builder().
   */
  public static final class Builder {
    private IdModule idModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * idModule is checked first, so if both modules are missing, the exception message names
     * IdModule. Each call makes a new component with its own cached objects.
     */
    public StreamRoomScreenComponent build() {
      if (idModule == null) {
        throw new IllegalStateException(IdModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStreamRoomScreenComponent(this);
    }

    /**
     * A null argument throws NullPointerException right away, so a bad module fails here rather
     * than in build(); a second call replaces the first module.
     */
    public Builder idModule(IdModule idModule) {
      this.idModule = Preconditions.checkNotNull(idModule);
      return this;
    }

    /**
     * Same null rule as idModule(); the parent component given here backs every adapter provider.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  private static class ActivitySchedulersProvider implements Provider<SchedulersProvider> {
    private final ActivityComponent activityComponent;

    ActivitySchedulersProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          activityComponent.getSchedulersProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityGlobalSubscriptionManagerProvider
      implements Provider<GlobalSubscriptionManager> {
    private final ActivityComponent activityComponent;

    ActivityGlobalSubscriptionManagerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public GlobalSubscriptionManager get() {
      return Preconditions.checkNotNull(
          activityComponent.getGlobalSubscriptionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A null Context from the parent throws NullPointerException here, on first use rather than at
   * build time.
   */
  private static class ActivityContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ActivityContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.provideContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityImageLoaderProvider implements Provider<ImageLoader> {
    private final ActivityComponent activityComponent;

    ActivityImageLoaderProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          activityComponent.provideImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityStorageUtilsProvider implements Provider<StorageUtils> {
    private final ActivityComponent activityComponent;

    ActivityStorageUtilsProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public StorageUtils get() {
      return Preconditions.checkNotNull(
          activityComponent.storageUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One of the two adapters without a null check: a null LeakCanaryProxy from the parent is
   * returned as is.
   */
  private static class ActivityLeakCanaryProxyProvider implements Provider<LeakCanaryProxy> {
    private final ActivityComponent activityComponent;

    ActivityLeakCanaryProxyProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    @Nullable
    public LeakCanaryProxy get() {
      return activityComponent.provideLeakCanaryProxy();
    }
  }

  private static class ActivityBusProvider implements Provider<Bus> {
    private final ActivityComponent activityComponent;

    ActivityBusProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(
          activityComponent.provideBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both presenter injectors, both room fragment injectors and getUIResolver().
   */
  private static class ActivityUIResolverProvider implements Provider<UIResolver> {
    private final ActivityComponent activityComponent;

    ActivityUIResolverProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UIResolver get() {
      return Preconditions.checkNotNull(
          activityComponent.getUIResolver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityThrowableResolverProvider implements Provider<ThrowableResolver> {
    private final ActivityComponent activityComponent;

    ActivityThrowableResolverProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ThrowableResolver get() {
      return Preconditions.checkNotNull(
          activityComponent.getThrowableResolver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by both room fragments and the InfoStreamWidget injector.
   */
  private static class ActivityNavigationResolverProvider implements Provider<NavigationResolver> {
    private final ActivityComponent activityComponent;

    ActivityNavigationResolverProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public NavigationResolver get() {
      return Preconditions.checkNotNull(
          activityComponent.getNavigationResolver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The other adapter without a null check, so a null IToolbar passes through to the fragments and
   * to getIToolbar().
   */
  private static class ActivityIToolbarProvider implements Provider<IToolbar> {
    private final ActivityComponent activityComponent;

    ActivityIToolbarProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    @Nullable
    public IToolbar get() {
      return activityComponent.getIToolbar();
    }
  }

  private static class ActivityBaseActivityViewProvider implements Provider<BaseActivityView> {
    private final ActivityComponent activityComponent;

    ActivityBaseActivityViewProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public BaseActivityView get() {
      return Preconditions.checkNotNull(
          activityComponent.provideBaseActivityView(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityPermissionManagerProvider implements Provider<PermissionManager> {
    private final ActivityComponent activityComponent;

    ActivityPermissionManagerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PermissionManager get() {
      return Preconditions.checkNotNull(
          activityComponent.providePermissionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Besides getDPUtilsImpl(), this adapter is one of the inputs to the cached InfoStreamRepo.
   */
  private static class ActivityDPUtilsImplProvider implements Provider<DPUtils> {
    private final ActivityComponent activityComponent;

    ActivityDPUtilsImplProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public DPUtils get() {
      return Preconditions.checkNotNull(
          activityComponent.getDPUtilsImpl(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityResourcesProvider implements Provider<Resources> {
    private final ActivityComponent activityComponent;

    ActivityResourcesProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(
          activityComponent.getResources(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityGsonProvider implements Provider<Gson> {
    private final ActivityComponent activityComponent;

    ActivityGsonProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          activityComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityCustomUserInfoAttrProvider implements Provider<UserInfoWrapper> {
    private final ActivityComponent activityComponent;

    ActivityCustomUserInfoAttrProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UserInfoWrapper get() {
      return Preconditions.checkNotNull(
          activityComponent.provideCustomUserInfoAttr(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivitySimpleUserProvider implements Provider<SimpleUserWrapper> {
    private final ActivityComponent activityComponent;

    ActivitySimpleUserProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public SimpleUserWrapper get() {
      return Preconditions.checkNotNull(
          activityComponent.provideSimpleUser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the InfoStreamRepo factory; since the repo is cached, the socket it holds is the one
   * fetched on the repo's first creation.
   */
  private static class ActivityRxSocketProvider implements Provider<RxSocket> {
    private final ActivityComponent activityComponent;

    ActivityRxSocketProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RxSocket get() {
      return Preconditions.checkNotNull(
          activityComponent.provideRxSocket(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also an input to the cached repo, with the same first-creation rule as the socket.
   */
  private static class ActivityLiveStreamApiProvider implements Provider<LiveStreamApi> {
    private final ActivityComponent activityComponent;

    ActivityLiveStreamApiProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LiveStreamApi get() {
      return Preconditions.checkNotNull(
          activityComponent.provideLiveStreamApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Checked for null like the other strict adapters; called again on every hostContainer()
   * request.
   */
  private static class ActivityHostContainerProvider implements Provider<HostContainer> {
    private final ActivityComponent activityComponent;

    ActivityHostContainerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public HostContainer get() {
      return Preconditions.checkNotNull(
          activityComponent.hostContainer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
