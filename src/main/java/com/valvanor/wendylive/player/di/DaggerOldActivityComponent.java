/*
 * Assembles the activity-level object graph behind OldActivityComponent: initialize builds one
 * Provider per exposed type, and each accessor returns that provider's value. Values owned by
 * AppComponent are fetched through small delegating providers on every call, and a null result is
 * rejected except for LeakCanaryProxy. Values from Local, RxThrowableModule, ToolbarEmptyModule
 * and RestModule are wrapped in DoubleCheck, so each is created on first request and reused for
 * the life of the component. Builder must be given a Local and an AppComponent before build, while
 * the two module instances default to fresh ones. Some providers feed others, so initialize
 * assigns them in dependency order.
 */
package com.valvanor.wendylive.player.di;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;
import com.github.norvorio.di.modules.activity.ToolbarEmptyModule;
import com.github.norvorio.di.modules.activity.ToolbarEmptyModule_GetToolbarFactory;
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
import com.valvanor.wendylive.player.business.SimpleUserWrapper;
import com.valvanor.wendylive.player.business.UserInfoWrapper;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;
import com.valvanor.wendylive.player.di.modules.RestModule;
import com.valvanor.wendylive.player.di.modules.RestModule_ProvideLoginApi$app_releaseFactory;
import com.valvanor.wendylive.player.di.modules.RxThrowableModule;
import com.valvanor.wendylive.player.di.modules.RxThrowableModule_GetThrowableResolver$app_releaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Instances exist only through Builder.build, since the constructor is private and takes the
 * checked builder.
 */
public final class DaggerOldActivityComponent implements OldActivityComponent {
  /**
   * Provider fields are written once, in initialize, before any accessor can run; they are
   * assigned there rather than in the constructor, so they cannot be final.
   */
  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<StorageUtils> storageUtilsProvider;

  /**
   * Delegates without a null check, so this provider and provideLeakCanaryProxy may yield null.
   */
  private Provider<LeakCanaryProxy> provideLeakCanaryProxyProvider;

  /**
   * Not cached here: every get asks AppComponent.provideBus again, so whether callers share one
   * Bus is decided by AppComponent.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * Memoized and shared: getUIResolver and the throwable resolver's factory read this same
   * provider, so the UIResolver handed to ThrowableResolver is the instance getUIResolver returns.
   */
  private Provider<UIResolver> createUiResolverProvider;

  private Provider<ThrowableResolver> throwableResolverProvider;

  private Provider<NavigationResolver> createNavigationResolverProvider;

  private Provider<IToolbar> getToolbarProvider;

  private Provider<BaseActivityView> getBaseActivityViewProvider;

  private Provider<PermissionManager> getPermissionManagerProvider;

  private Provider<DPUtils> getDPUtilsImplProvider;

  private Provider<Resources> getResourcesProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<UserInfoWrapper> provideCustomUserInfoAttrProvider;

  private Provider<SimpleUserWrapper> provideSimpleUserProvider;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Memoized, so one LiveStreamApi is built per component from the Retrofit provider.
   */
  private Provider<LiveStreamApi> liveStreamApiProvider;

  private DaggerOldActivityComponent(Builder builder) {
    // Only checked when JVM assertions are enabled; build always passes this, never null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider objects held in the fields at that
   * moment. The schedulers, bus and UI resolver providers must therefore be assigned before the
   * throwable resolver, and the Retrofit provider before the live stream API; moving them later
   * would hand null providers to those factories.
   */
  private void initialize(final Builder builder) {
    this.getSchedulersProvider = new AppSchedulersProviderImpl(builder.appComponent);
    this.getGlobalSubscriptionManagerProvider =
        new AppGlobalSubscriptionManagerProvider(builder.appComponent);
    this.provideContextProvider = new AppContextProvider(builder.appComponent);
    this.provideImageLoaderProvider = new AppImageLoaderProvider(builder.appComponent);
    this.storageUtilsProvider = new AppStorageUtilsProvider(builder.appComponent);
    this.provideLeakCanaryProxyProvider = new AppLeakCanaryProxyProvider(builder.appComponent);
    this.provideBusProvider = new AppBusProvider(builder.appComponent);
    // DoubleCheck calls Local.createUiResolver on the first get only and returns the cached result
    // afterwards, including across threads.
    this.createUiResolverProvider =
        DoubleCheck.provider(
            OldActivityComponent_Local_CreateUiResolverFactory.create(builder.local));
    // builder.rxThrowableModule is never null here, because build substitutes a new
    // RxThrowableModule when none was set.
    this.throwableResolverProvider =
        DoubleCheck.provider(
            RxThrowableModule_GetThrowableResolver$app_releaseFactory.create(
                builder.rxThrowableModule,
                createUiResolverProvider,
                provideBusProvider,
                getSchedulersProvider));
    this.createNavigationResolverProvider =
        DoubleCheck.provider(
            OldActivityComponent_Local_CreateNavigationResolverFactory.create(builder.local));
    // The toolbar factory's create takes no module instance, so Builder.toolbarEmptyModule can
    // drop its argument.
    this.getToolbarProvider = DoubleCheck.provider(ToolbarEmptyModule_GetToolbarFactory.create());
    this.getBaseActivityViewProvider =
        DoubleCheck.provider(OldActivityComponent_Local_GetBaseActivityViewFactory.create(builder.local));
    this.getPermissionManagerProvider =
        DoubleCheck.provider(OldActivityComponent_Local_GetPermissionManagerFactory.create(builder.local));
    this.getDPUtilsImplProvider = new AppDPUtilsImplProvider(builder.appComponent);
    this.getResourcesProvider = new AppResourcesProvider(builder.appComponent);
    this.getGsonProvider = new AppGsonProvider(builder.appComponent);
    this.provideCustomUserInfoAttrProvider =
        new AppCustomUserInfoAttrProvider(builder.appComponent);
    this.provideSimpleUserProvider = new AppSimpleUserProvider(builder.appComponent);
    this.getRetrofitProvider = new AppRetrofitProvider(builder.appComponent);
    // builder.restModule is likewise non-null, because build falls back to a new RestModule.
    this.liveStreamApiProvider =
        DoubleCheck.provider(RestModule_ProvideLoginApi$app_releaseFactory.create(
            builder.restModule, getRetrofitProvider));
  }

  /**
   * Every accessor below just reads its provider. App-level values trigger a fresh AppComponent
   * call each time and throw NullPointerException on null; module-backed values are created on the
   * first call and then reused.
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
    // May return null, unlike the other accessors, because its provider skips the null check.
    return provideLeakCanaryProxyProvider.get();
  }

  @Override
  public Bus provideBus() {
    return provideBusProvider.get();
  }

  @Override
  public UIResolver getUIResolver() {
    return createUiResolverProvider.get();
  }

  @Override
  public ThrowableResolver getThrowableResolver() {
    return throwableResolverProvider.get();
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

  @Override
  public LiveStreamApi provideLiveStreamApi() {
    return liveStreamApiProvider.get();
  }

  /**
   * Collects the component's inputs. Each setter rejects null with NullPointerException at once
   * and returns the builder for chaining, and a second call replaces the earlier value.
   */
  public static final class Builder {
    private OldActivityComponent.Local local;

    private AppComponent appComponent;

    private RxThrowableModule rxThrowableModule;

    private RestModule restModule;

    private Builder() {}

    /**
     * Local is checked before AppComponent, so with both missing the message names Local.
     * Defaulted modules are stored back into the builder, so calling build twice yields two
     * components that share the same RxThrowableModule and RestModule instances but keep separate
     * DoubleCheck caches.
     */
    public OldActivityComponent build() {
      if (local == null) {
        // Local here is OldActivityComponent.Local, visible as a member type inherited through the
        // implemented interface.
        throw new IllegalStateException(Local.class.getCanonicalName() + " must be set");
      }
      if (rxThrowableModule == null) {
        this.rxThrowableModule = new RxThrowableModule();
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOldActivityComponent(this);
    }

    public Builder local(Local local) {
      this.local = Preconditions.checkNotNull(local);
      return this;
    }

    public Builder rxThrowableModule(RxThrowableModule rxThrowableModule) {
      this.rxThrowableModule = Preconditions.checkNotNull(rxThrowableModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder toolbarEmptyModule(ToolbarEmptyModule toolbarEmptyModule) {
      // Null is still rejected, even though the argument is then discarded.
      Preconditions.checkNotNull(toolbarEmptyModule);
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
   * Delegates each get to AppComponent with no caching and throws NullPointerException if it
   * returns null. The other App provider classes below follow the same pattern for their own
   * AppComponent method, except the LeakCanaryProxy one.
   */
  private static class AppSchedulersProviderImpl implements Provider<SchedulersProvider> {
    private final AppComponent appComponent;

    AppSchedulersProviderImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          appComponent.getSchedulersProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppGlobalSubscriptionManagerProvider
      implements Provider<GlobalSubscriptionManager> {
    private final AppComponent appComponent;

    AppGlobalSubscriptionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GlobalSubscriptionManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGlobalSubscriptionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    AppContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    AppImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.provideImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppStorageUtilsProvider implements Provider<StorageUtils> {
    private final AppComponent appComponent;

    AppStorageUtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StorageUtils get() {
      return Preconditions.checkNotNull(
          appComponent.storageUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppLeakCanaryProxyProvider implements Provider<LeakCanaryProxy> {
    private final AppComponent appComponent;

    AppLeakCanaryProxyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @Nullable
    public LeakCanaryProxy get() {
      return appComponent.provideLeakCanaryProxy();
    }
  }

  private static class AppBusProvider implements Provider<Bus> {
    private final AppComponent appComponent;

    AppBusProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(
          appComponent.provideBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDPUtilsImplProvider implements Provider<DPUtils> {
    private final AppComponent appComponent;

    AppDPUtilsImplProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DPUtils get() {
      return Preconditions.checkNotNull(
          appComponent.getDPUtilsImpl(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppResourcesProvider implements Provider<Resources> {
    private final AppComponent appComponent;

    AppResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(
          appComponent.getResources(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    AppGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppCustomUserInfoAttrProvider implements Provider<UserInfoWrapper> {
    private final AppComponent appComponent;

    AppCustomUserInfoAttrProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserInfoWrapper get() {
      return Preconditions.checkNotNull(
          appComponent.provideCustomUserInfoAttr(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSimpleUserProvider implements Provider<SimpleUserWrapper> {
    private final AppComponent appComponent;

    AppSimpleUserProvider(AppComponent appComponent) {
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
   * Read by the RestModule factory in initialize rather than exposed through an accessor of its
   * own.
   */
  private static class AppRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    AppRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
