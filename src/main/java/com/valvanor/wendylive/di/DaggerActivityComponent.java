/*
 * Builds and serves the object graph for one activity scope: the player video activity and its
 * presenter, the login block fragment and its presenter, and shared helpers for toolbar,
 * navigation, drawer, sockets and the live stream REST API. A Builder collects module instances
 * and the app-level AppComponent, checks that the required ones are present, and passes itself to
 * the private constructor, which runs initialize once to create every provider field. Providers
 * are chained inside initialize, so each factory is given references to providers assigned before
 * it. The public accessors and inject methods only call get() or injectMembers on those fields.
 * App-level objects are fetched from AppComponent on every call, while DoubleCheck-wrapped objects
 * are created once per component.
 */
package com.valvanor.wendylive.di;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;
import com.github.norvorio.di.modules.activity.CommonActivityModule;
import com.github.norvorio.di.modules.activity.CommonActivityModule_CreateNavigationResolverFactory;
import com.github.norvorio.di.modules.activity.CommonActivityModule_CreateUiResolverFactory;
import com.github.norvorio.di.modules.activity.CommonActivityModule_GetBaseActivityViewFactory;
import com.github.norvorio.di.modules.activity.CommonActivityModule_GetPermissionManagerFactory;
import com.github.norvorio.di.modules.activity.DrawerEmptyModule;
import com.github.norvorio.di.modules.activity.DrawerEmptyModule_CreateLeftDrawerHelperFactory;
import com.github.norvorio.di.modules.activity.FragmentModule;
import com.github.norvorio.di.modules.activity.FragmentModule_CreateFragmentResolverFactory;
import com.github.norvorio.di.modules.activity.ToolbarModule;
import com.github.norvorio.di.modules.activity.ToolbarModule_CreateToolbarMenuHelperFactory;
import com.github.norvorio.di.modules.activity.ToolbarModule_GetToolbarFactory;
import com.github.norvorio.di.modules.activity.ToolbarModule_GetToolbarResolverFactory;
import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.PermissionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarMenuHelper;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;
import com.github.norvorio.presentationlayer.utils.StorageUtils;
import com.github.norvorio.utils.bus.Bus;
import com.google.gson.Gson;
import com.valvanor.wendylive.player.business.BackportActions;
import com.valvanor.wendylive.player.business.SimpleUserWrapper;
import com.valvanor.wendylive.player.business.UserInfoWrapper;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;
import com.valvanor.wendylive.player.data.socket.RxSocket;
import com.valvanor.wendylive.player.data.socket.RxSocketIO;
import com.valvanor.wendylive.player.data.socket.RxSocketIO_Factory;
import com.valvanor.wendylive.player.di.AppComponent;
import com.valvanor.wendylive.player.di.modules.RestModule;
import com.valvanor.wendylive.player.di.modules.RestModule_ProvideLoginApi$app_releaseFactory;
import com.valvanor.wendylive.player.di.modules.RxThrowableModule;
import com.valvanor.wendylive.player.di.modules.RxThrowableModule_GetThrowableResolver$app_releaseFactory;
import com.valvanor.wendylive.player.ui.container.PlayerVideoActivity;
import com.valvanor.wendylive.player.ui.container.PlayerVideoActivity_MembersInjector;
import com.valvanor.wendylive.player.ui.container.PlayerVideoPresenter;
import com.valvanor.wendylive.player.ui.container.PlayerVideoPresenter_Factory;
import com.valvanor.wendylive.player.ui.container.PlayerVideoPresenter_MembersInjector;
import com.valvanor.wendylive.player.ui.screen.loginblock.LoginblockPresenter;
import com.valvanor.wendylive.player.ui.screen.loginblock.LoginblockPresenter_Factory;
import com.valvanor.wendylive.player.ui.screen.loginblock.LoginblockPresenter_MembersInjector;
import com.valvanor.wendylive.player.ui.screen.loginblock.LoginblockScreenFragment;
import com.valvanor.wendylive.player.ui.screen.loginblock.LoginblockScreenFragment_MembersInjector;
import com.valvanor.wendylive.ui.main.HostContainer;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * All state lives in the provider and members-injector fields; they are assigned only in
 * initialize and only read afterwards, so a built component keeps the same wiring for its whole
 * life.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Fields assigned with the nested adapter classes below forward to AppComponent and cache
   * nothing, so each get() on them reaches back to the app component.
   */
  private Provider<SchedulersProvider> getSchedulersProvider;
  private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ImageLoader> provideImageLoaderProvider;
  private Provider<StorageUtils> storageUtilsProvider;
  private Provider<LeakCanaryProxy> provideLeakCanaryProxyProvider;
  private Provider<Bus> provideBusProvider;
  private Provider<UIResolver> createUiResolverProvider;
  private Provider<ThrowableResolver> getThrowableResolver$app_releaseProvider;
  private Provider<FragmentResolver> createFragmentResolverProvider;
  private Provider<LeftDrawerHelper> createLeftDrawerHelperProvider;
  private Provider<ToolbarMenuHelper> createToolbarMenuHelperProvider;
  private Provider<ToolbarResolver> getToolbarResolverProvider;
  private Provider<NavigationResolver> createNavigationResolverProvider;
  private Provider<IToolbar> getToolbarProvider;
  private Provider<BaseActivityView> getBaseActivityViewProvider;
  private Provider<PermissionManager> getPermissionManagerProvider;
  private Provider<DPUtils> getDPUtilsImplProvider;
  private Provider<Resources> getResourcesProvider;
  private Provider<Gson> getGsonProvider;
  private Provider<UserInfoWrapper> provideCustomUserInfoAttrProvider;
  private Provider<SimpleUserWrapper> provideSimpleUserProvider;
  /**
   * Members injectors hold the providers whose values are written into a target's fields; one
   * injector serves every inject call made on this component.
   */
  private MembersInjector<PlayerVideoPresenter> playerVideoPresenterMembersInjector;
  private Provider<PlayerVideoPresenter> playerVideoPresenterProvider;
  private MembersInjector<PlayerVideoActivity> playerVideoActivityMembersInjector;
  private MembersInjector<LoginblockPresenter> loginblockPresenterMembersInjector;
  private Provider<BackportActions> provideBackportActionsProvider;
  private Provider<LoginblockPresenter> loginblockPresenterProvider;
  private MembersInjector<LoginblockScreenFragment> loginblockScreenFragmentMembersInjector;
  private Provider<HostContainer> provideActivityProvider;
  private Provider<RxSocketIO> rxSocketIOProvider;
  private Provider<RxSocket> provideRxSocketProvider;
  private Provider<Retrofit> getRetrofitProvider;
  private Provider<LiveStreamApi> provideLoginApi$app_releaseProvider;

  /**
   * Only Builder.build calls this, after rejecting missing required modules, so initialize can
   * read the builder's fields without checks of its own.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to obtain an instance, since the constructor is private: set the modules on the
   * returned builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory call captures the current value of the provider fields passed
   * to it, so a provider must be assigned before any line that hands it on. For example,
   * createUiResolverProvider is set before the throwable resolver and navigation resolver that
   * take it, and playerVideoPresenterProvider before the activity injector.
   */
  private void initialize(final Builder builder) {

    // Plain adapters over AppComponent, not wrapped in DoubleCheck, so how long the returned
    // objects live is up to the app component.
    this.getSchedulersProvider = new SchedulersHolder(builder.appComponent);
    this.getGlobalSubscriptionManagerProvider =
        new GlobalSubscriptionManagerProvider(builder.appComponent);
    this.provideContextProvider = new ContextProvider(builder.appComponent);
    this.provideImageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.storageUtilsProvider = new StorageUtilsProvider(builder.appComponent);
    this.provideLeakCanaryProxyProvider = new LeakCanaryProxyProvider(builder.appComponent);
    this.provideBusProvider = new BusProvider(builder.appComponent);
    // DoubleCheck.provider memoizes: the first get() calls the module factory and later calls
    // return that same object, so getUIResolver(), the throwable resolver and both presenter
    // injectors share one UIResolver per component.
    this.createUiResolverProvider =
        DoubleCheck.provider(
            CommonActivityModule_CreateUiResolverFactory.create(builder.commonActivityModule));
    // Needs the UI resolver, bus and schedulers, which is why those three are assigned above;
    // rxThrowableModule may be the default instance that build creates.
    this.getThrowableResolver$app_releaseProvider =
        DoubleCheck.provider(
            RxThrowableModule_GetThrowableResolver$app_releaseFactory.create(
                builder.rxThrowableModule,
                createUiResolverProvider,
                provideBusProvider,
                getSchedulersProvider));
    this.createFragmentResolverProvider =
        DoubleCheck.provider(
            FragmentModule_CreateFragmentResolverFactory.create(
                builder.fragmentModule, provideBusProvider));
    // This factory takes no module argument, which is why the builder keeps no DrawerEmptyModule
    // field.
    this.createLeftDrawerHelperProvider =
        DoubleCheck.provider(DrawerEmptyModule_CreateLeftDrawerHelperFactory.create());
    this.createToolbarMenuHelperProvider =
        DoubleCheck.provider(
            ToolbarModule_CreateToolbarMenuHelperFactory.create(builder.toolbarModule));
    // Needs both the menu helper and the left drawer helper assigned first; the same memoized left
    // drawer helper also goes to the navigation resolver and the activity injector.
    this.getToolbarResolverProvider =
        DoubleCheck.provider(
            ToolbarModule_GetToolbarResolverFactory.create(
                builder.toolbarModule, createToolbarMenuHelperProvider, createLeftDrawerHelperProvider));
    // Combines four earlier memoized providers, so it has to come after the fragment resolver,
    // left drawer helper, toolbar resolver and UI resolver.
    this.createNavigationResolverProvider =
        DoubleCheck.provider(
            CommonActivityModule_CreateNavigationResolverFactory.create(
                builder.commonActivityModule,
                createFragmentResolverProvider,
                createLeftDrawerHelperProvider,
                getToolbarResolverProvider,
                createUiResolverProvider));
    // The IToolbar is built from the same memoized toolbar resolver that the activity injector
    // receives.
    this.getToolbarProvider =
        DoubleCheck.provider(
            ToolbarModule_GetToolbarFactory.create(builder.toolbarModule, getToolbarResolverProvider));
    this.getBaseActivityViewProvider =
        DoubleCheck.provider(
            CommonActivityModule_GetBaseActivityViewFactory.create(builder.commonActivityModule));
    this.getPermissionManagerProvider =
        DoubleCheck.provider(
            CommonActivityModule_GetPermissionManagerFactory.create(builder.commonActivityModule));
    // More app component adapters; Gson and the user info wrapper are needed below by the socket
    // factory, so they are assigned first.
    this.getDPUtilsImplProvider = new DPUtilsProvider(builder.appComponent);
    this.getResourcesProvider = new ResourcesProvider(builder.appComponent);
    this.getGsonProvider = new GsonProvider(builder.appComponent);
    this.provideCustomUserInfoAttrProvider = new UserInfoProvider(builder.appComponent);
    this.provideSimpleUserProvider = new SimpleUserProvider(builder.appComponent);
    // The presenter injector fills schedulers, UI resolver and throwable resolver, and the
    // presenter factory gets this injector together with the bus provider.
    this.playerVideoPresenterMembersInjector =
        PlayerVideoPresenter_MembersInjector.create(
            getSchedulersProvider, createUiResolverProvider, getThrowableResolver$app_releaseProvider);
    // Not memoized here, so each get() on this provider goes back to the factory instead of
    // returning a stored presenter.
    this.playerVideoPresenterProvider =
        PlayerVideoPresenter_Factory.create(playerVideoPresenterMembersInjector, provideBusProvider);
    // The activity receives a presenter provider rather than a presenter, plus the toolbar
    // resolver, navigation resolver and left drawer helper.
    this.playerVideoActivityMembersInjector =
        PlayerVideoActivity_MembersInjector.create(
            getToolbarResolverProvider,
            createNavigationResolverProvider,
            createLeftDrawerHelperProvider,
            playerVideoPresenterProvider);
    // Same three providers as the player presenter injector, so both presenters share one UI
    // resolver and one throwable resolver per component.
    this.loginblockPresenterMembersInjector =
        LoginblockPresenter_MembersInjector.create(
            getSchedulersProvider, createUiResolverProvider, getThrowableResolver$app_releaseProvider);
    // Assigned just before its only user, the login presenter factory, which also takes the bus
    // provider.
    this.provideBackportActionsProvider = new BackportActionsProvider(builder.appComponent);
    this.loginblockPresenterProvider =
        LoginblockPresenter_Factory.create(
            loginblockPresenterMembersInjector, provideBusProvider, provideBackportActionsProvider);
    // The login fragment gets the same memoized UI resolver and navigation resolver as the
    // activity, plus its own unmemoized presenter provider, the toolbar and the base activity
    // view.
    this.loginblockScreenFragmentMembersInjector =
        LoginblockScreenFragment_MembersInjector.create(
            createUiResolverProvider,
            createNavigationResolverProvider,
            loginblockPresenterProvider,
            getToolbarProvider,
            getBaseActivityViewProvider);
    // Memoized, so hostContainer() returns one object per component; built from the hackModule
    // that build requires.
    this.provideActivityProvider =
        DoubleCheck.provider(HackModule_ProvideActivityFactory.create(builder.hackModule));
    // The socket factory reads Gson and the user info wrapper through the app component adapters
    // assigned above.
    this.rxSocketIOProvider =
        RxSocketIO_Factory.create(getGsonProvider, provideCustomUserInfoAttrProvider);
    // The raw Provider cast lets the RxSocketIO provider be stored under the RxSocket type;
    // DoubleCheck then makes provideRxSocket() return one socket object per component, while
    // rxSocketIOProvider itself stays unmemoized.
    this.provideRxSocketProvider = DoubleCheck.provider((Provider) rxSocketIOProvider);
    // Retrofit comes from the app component and is reached only through the memoized API provider
    // below, so provideLiveStreamApi() yields one API object per component.
    this.getRetrofitProvider = new RetrofitProvider(builder.appComponent);
    // restModule is either the one set on the builder or the default created by build.
    this.provideLoginApi$app_releaseProvider =
        DoubleCheck.provider(
            RestModule_ProvideLoginApi$app_releaseFactory.create(
                builder.restModule, getRetrofitProvider));
  }

  /**
   * Accessors backed by an app component adapter ask AppComponent again on every call, and a null
   * answer surfaces here as a NullPointerException thrown by the adapter.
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

  /**
   * Memoized: two calls on one component return the same resolver, while two separately built
   * components each hold their own.
   */
  @Override
  public UIResolver getUIResolver() {
    return createUiResolverProvider.get();
  }

  @Override
  public ThrowableResolver getThrowableResolver() {
    return getThrowableResolver$app_releaseProvider.get();
  }

  @Override
  public NavigationResolver getNavigationResolver() {
    return createNavigationResolverProvider.get();
  }

  @Override
  public IToolbar getIToolbar() {
    return getToolbarProvider.get();
  }

  @Override
  public BaseActivityView provideBaseActivityView() {
    return getBaseActivityViewProvider.get();
  }

  @Override
  public PermissionManager providePermissionManager() {
    return getPermissionManagerProvider.get();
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
   * Writes the activity's injectable members through the shared injector; calling it again writes
   * them again from the same providers, which for the memoized ones gives the same objects.
   */
  @Override
  public void inject(PlayerVideoActivity playerVideoActivity) {
    playerVideoActivityMembersInjector.injectMembers(playerVideoActivity);
  }

  /**
   * The fragment's presenter dependency comes through loginblockPresenterProvider, which is not
   * memoized, while its resolvers, toolbar and view come from memoized providers.
   */
  @Override
  public void inject(LoginblockScreenFragment frag) {
    loginblockScreenFragmentMembersInjector.injectMembers(frag);
  }

  @Override
  public HostContainer hostContainer() {
    return provideActivityProvider.get();
  }

  @Override
  public RxSocket provideRxSocket() {
    // Goes through the DoubleCheck wrapper, so repeated calls return the same socket object.
    return provideRxSocketProvider.get();
  }

  @Override
  public LiveStreamApi provideLiveStreamApi() {
    // Returns the memoized API built from restModule and the app component's Retrofit.
    return provideLoginApi$app_releaseProvider.get();
  }

  /**
   * Collects module instances before build. Every setter passes its argument through
   * Preconditions.checkNotNull, which throws NullPointerException on null, so a module once set
   * can be replaced but not cleared.
   */
  public static final class Builder {
    private RxThrowableModule rxThrowableModule;
    private FragmentModule fragmentModule;
    private ToolbarModule toolbarModule;
    private CommonActivityModule commonActivityModule;
    private RestModule restModule;
    private HackModule hackModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Five parts are required and each missing one throws IllegalStateException naming its class;
     * rxThrowableModule and restModule fall back to new instances. Checks run in a fixed order, so
     * with both toolbarModule and appComponent missing the message names ToolbarModule. A builder
     * given commonActivityModule, fragmentModule, toolbarModule, hackModule and appComponent
     * succeeds, and because the defaults are stored on the builder, a second build call reuses the
     * same default module objects.
     */
    public ActivityComponent build() {
      if (commonActivityModule == null) {
        throw new IllegalStateException(
            CommonActivityModule.class.getCanonicalName() + " must be set");
      }
      if (rxThrowableModule == null) {
        this.rxThrowableModule = new RxThrowableModule();
      }
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (toolbarModule == null) {
        throw new IllegalStateException(ToolbarModule.class.getCanonicalName() + " must be set");
      }
      if (hackModule == null) {
        throw new IllegalStateException(HackModule.class.getCanonicalName() + " must be set");
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder commonActivityModule(CommonActivityModule commonActivityModule) {
      this.commonActivityModule = Preconditions.checkNotNull(commonActivityModule);
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * The argument is null-checked and then not stored; the left drawer helper factory in
     * initialize takes no module, so calling this changes nothing in the built component.
     */
    @Deprecated
    public Builder drawerEmptyModule(DrawerEmptyModule drawerEmptyModule) {
      Preconditions.checkNotNull(drawerEmptyModule);
      return this;
    }

    public Builder rxThrowableModule(RxThrowableModule rxThrowableModule) {
      this.rxThrowableModule = Preconditions.checkNotNull(rxThrowableModule);
      return this;
    }

    public Builder toolbarModule(ToolbarModule toolbarModule) {
      this.toolbarModule = Preconditions.checkNotNull(toolbarModule);
      return this;
    }

    public Builder hackModule(HackModule hackModule) {
      this.hackModule = Preconditions.checkNotNull(hackModule);
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = Preconditions.checkNotNull(restModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter holds the app component and forwards get() to one of its methods without caching;
   * Preconditions.checkNotNull turns a null return into a NullPointerException carrying the
   * message shown.
   */
  private static class SchedulersHolder implements Provider<SchedulersProvider> {
    private final AppComponent appComponent;

    SchedulersHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          appComponent.getSchedulersProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalSubscriptionManagerProvider implements Provider<GlobalSubscriptionManager> {
    private final AppComponent appComponent;

    GlobalSubscriptionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GlobalSubscriptionManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGlobalSubscriptionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.provideImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StorageUtilsProvider implements Provider<StorageUtils> {
    private final AppComponent appComponent;

    StorageUtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StorageUtils get() {
      return Preconditions.checkNotNull(
          appComponent.storageUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LeakCanaryProxyProvider implements Provider<LeakCanaryProxy> {
    private final AppComponent appComponent;

    LeakCanaryProxyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @Nullable
    public LeakCanaryProxy get() {
      return appComponent.provideLeakCanaryProxy();
    }
  }

  private static class BusProvider implements Provider<Bus> {
    private final AppComponent appComponent;

    BusProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(
          appComponent.provideBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DPUtilsProvider implements Provider<DPUtils> {
    private final AppComponent appComponent;

    DPUtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DPUtils get() {
      return Preconditions.checkNotNull(
          appComponent.getDPUtilsImpl(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourcesProvider implements Provider<Resources> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(
          appComponent.getResources(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The wrapper from this adapter feeds both provideCustomUserInfoAttr() and the socket factory,
   * and each get() asks the app component anew.
   */
  private static class UserInfoProvider implements Provider<UserInfoWrapper> {
    private final AppComponent appComponent;

    UserInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserInfoWrapper get() {
      return Preconditions.checkNotNull(
          appComponent.provideCustomUserInfoAttr(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SimpleUserProvider implements Provider<SimpleUserWrapper> {
    private final AppComponent appComponent;

    SimpleUserProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SimpleUserWrapper get() {
      return Preconditions.checkNotNull(
          appComponent.provideSimpleUser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the login presenter factory; like the other adapters, it rejects a null from the
   * app component.
   */
  private static class BackportActionsProvider implements Provider<BackportActions> {
    private final AppComponent appComponent;

    BackportActionsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BackportActions get() {
      return Preconditions.checkNotNull(
          appComponent.provideBackportActions(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only user is the REST module factory behind provideLiveStreamApi().
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
