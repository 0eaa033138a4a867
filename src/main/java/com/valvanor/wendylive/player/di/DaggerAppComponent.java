/*
 * Assembles the application's object graph. The Builder collects module instances, build() fills
 * in defaults and rejects missing required ones, and initialize() turns each module factory into a
 * cached provider. Each public accessor only calls get() on one of those providers, so every
 * object is built lazily on first request and then shared for the life of the component. Providers
 * feed each other, for example the token provider feeds the OkHttpClient, which both Picasso and
 * Retrofit reuse. Fields must be assigned in dependency order because each factory receives the
 * provider field's value at the moment it is created.
 */
package com.valvanor.wendylive.player.di;

import android.content.Context;
import android.content.res.Resources;

import com.github.norvorio.dev.LeakCanaryProxy;
import com.github.norvorio.di.modules.AppModule;
import com.github.norvorio.di.modules.AppModule_ProvideContextFactory;
import com.github.norvorio.di.modules.AppModule_ProvideStorageUtilsFactory;
import com.github.norvorio.di.modules.CoreProvidersModule;
import com.github.norvorio.di.modules.CoreProvidersModule_GetGlobalSubscriptionManagerFactory;
import com.github.norvorio.di.modules.CoreProvidersModule_ProvideSchedulersProviderFactory;
import com.github.norvorio.di.modules.DevModule;
import com.github.norvorio.di.modules.DevModule_ProvideLeakCanaryProxyFactory;
import com.github.norvorio.di.modules.EventBusModule;
import com.github.norvorio.di.modules.EventBusModule_ProvideBusFactory;
import com.github.norvorio.di.modules.ImageLoaderModule;
import com.github.norvorio.di.modules.ImageLoaderModule_ProvideImageLoaderFactory;
import com.github.norvorio.di.modules.ImageLoaderModule_ProvidePicassoFactory;
import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.utils.StorageUtils;
import com.github.norvorio.utils.bus.Bus;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.valvanor.wendylive.di.module.MyNetworkModule;
import com.valvanor.wendylive.di.module.MyNetworkModule_ProvideOkHttpClientFactory;
import com.valvanor.wendylive.player.business.BackportActions;
import com.valvanor.wendylive.player.business.SimpleUserWrapper;
import com.valvanor.wendylive.player.business.TokenWrapper;
import com.valvanor.wendylive.player.business.UserInfoWrapper;
import com.valvanor.wendylive.player.di.modules.ZApiModule;
import com.valvanor.wendylive.player.di.modules.ZApiModule_ProvideGsonConverterFactory$app_releaseFactory;
import com.valvanor.wendylive.player.di.modules.ZApiModule_ProvideRetrofit$app_releaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize() and never reassigned; before that call it
   * is still null.
   */
  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<Bus> provideBusProvider;

  private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Shared by the Picasso and Retrofit providers, so image loading and API calls go through the
   * same client instance.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<StorageUtils> provideStorageUtilsProvider;

  private Provider<LeakCanaryProxy> provideLeakCanaryProxyProvider;

  private Provider<DPUtils> getDPUtilsImplProvider;

  private Provider<Resources> getResourcesProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<UserInfoWrapper> provideCustomUserInfoAttrProvider;

  private Provider<SimpleUserWrapper> provideSimpleUserProvider;

  /**
   * Read only by the Retrofit provider; no accessor returns the converter factory itself.
   */
  private Provider<GsonConverterFactory> provideGsonConverterFactory$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  /**
   * No accessor returns the token; it reaches the rest of the graph only through the OkHttpClient
   * factory.
   */
  private Provider<TokenWrapper> provideTokenProvider;

  private Provider<BackportActions> provideBackportActionsProvider;

  /**
   * Private, so instances come only from Builder.build(), which makes sure every module field is
   * non-null before initialize() reads them.
   */
  private DaggerAppComponent(Builder builder) {
    // assert runs only when assertions are enabled for the JVM, so a null builder would otherwise
    // surface as a NullPointerException inside initialize().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates no application objects: DoubleCheck.provider wraps each factory so its first get()
   * builds the instance, and later get() calls return the cached one, with locking so concurrent
   * first calls still get one instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideSchedulersProvider =
        DoubleCheck.provider(
            CoreProvidersModule_ProvideSchedulersProviderFactory.create(
                builder.coreProvidersModule));

    this.provideBusProvider =
        DoubleCheck.provider(EventBusModule_ProvideBusFactory.create(builder.eventBusModule));

    // Must come after provideBusProvider, because create() receives the field's current value;
    // moving this earlier would pass null in place of the bus provider.
    this.getGlobalSubscriptionManagerProvider =
        DoubleCheck.provider(
            CoreProvidersModule_GetGlobalSubscriptionManagerFactory.create(
                builder.coreProvidersModule, provideBusProvider));

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Assigned ahead of the OkHttpClient provider for the same ordering reason: the client factory
    // needs this provider already set.
    this.provideTokenProvider =
        DoubleCheck.provider(UserInfoModule_ProvideTokenFactory.create(builder.userInfoModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            MyNetworkModule_ProvideOkHttpClientFactory.create(
                builder.myNetworkModule, provideTokenProvider));

    // Example: the first provideImageLoader() call builds Picasso, which pulls the context and the
    // OkHttpClient, which in turn pulls the token; a later getRetrofit() reuses that same client
    // instead of building another.
    this.providePicassoProvider =
        DoubleCheck.provider(
            ImageLoaderModule_ProvidePicassoFactory.create(
                builder.imageLoaderModule, provideContextProvider, provideOkHttpClientProvider));

    this.provideImageLoaderProvider =
        DoubleCheck.provider(
            ImageLoaderModule_ProvideImageLoaderFactory.create(
                builder.imageLoaderModule, providePicassoProvider));

    this.provideStorageUtilsProvider =
        DoubleCheck.provider(AppModule_ProvideStorageUtilsFactory.create(builder.appModule));

    // This factory takes no module, which is why the Builder keeps no DevModule.
    this.provideLeakCanaryProxyProvider =
        DoubleCheck.provider(DevModule_ProvideLeakCanaryProxyFactory.create());

    this.getDPUtilsImplProvider =
        DoubleCheck.provider(AppComponent_AppLocalModule_GetDPUtilsImplFactory.create(builder.appLocalModule));

    // Depends on provideContextProvider, so Resources come from the same cached Context that
    // provideContext() returns.
    this.getResourcesProvider =
        DoubleCheck.provider(
            AppComponent_AppLocalModule_GetResourcesFactory.create(
                builder.appLocalModule, provideContextProvider));

    this.getGsonProvider =
        DoubleCheck.provider(
            AppComponent_AppLocalModule_GetGsonFactory.create(builder.appLocalModule));

    this.provideCustomUserInfoAttrProvider =
        DoubleCheck.provider(
            UserInfoModule_ProvideCustomUserInfoAttrFactory.create(builder.userInfoModule));

    this.provideSimpleUserProvider =
        DoubleCheck.provider(
            UserInfoModule_ProvideSimpleUserFactory.create(builder.userInfoModule));

    this.provideGsonConverterFactory$app_releaseProvider =
        DoubleCheck.provider(
            ZApiModule_ProvideGsonConverterFactory$app_releaseFactory.create(builder.zApiModule));

    // Both inputs, the shared client and the converter factory, are assigned above; this provider
    // has to stay after them.
    this.provideRetrofit$app_releaseProvider =
        DoubleCheck.provider(
            ZApiModule_ProvideRetrofit$app_releaseFactory.create(
                builder.zApiModule,
                provideOkHttpClientProvider,
                provideGsonConverterFactory$app_releaseProvider));

    this.provideBackportActionsProvider =
        DoubleCheck.provider(
            UserInfoModule_ProvideBackportActionsFactory.create(builder.userInfoModule));
  }

  /**
   * Each accessor returns the cached instance; only the first call for a given type may build a
   * chain of dependencies.
   */
  @Override
  public SchedulersProvider getSchedulersProvider() {
    return provideSchedulersProvider.get();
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
    return provideStorageUtilsProvider.get();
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
   * Backed by provideRetrofit$app_releaseProvider; the first call also creates the converter
   * factory, the OkHttpClient and the token if they were not already built.
   */
  @Override
  public Retrofit getRetrofit() {
    return provideRetrofit$app_releaseProvider.get();
  }

  @Override
  public BackportActions provideBackportActions() {
    return provideBackportActionsProvider.get();
  }

  /**
   * Each setter rejects null immediately and returns this for chaining; calling a setter twice
   * keeps the last module passed.
   */
  public static final class Builder {
    private CoreProvidersModule coreProvidersModule;

    private EventBusModule eventBusModule;

    private AppModule appModule;

    private UserInfoModule userInfoModule;

    private MyNetworkModule myNetworkModule;

    private ImageLoaderModule imageLoaderModule;

    private AppLocalModule appLocalModule;

    private ZApiModule zApiModule;

    private Builder() {}

    /**
     * Six modules fall back to a new default instance when not set. AppModule and UserInfoModule
     * have no default, so build() throws IllegalStateException naming the class. Example:
     * builder().appModule(m).build() throws for UserInfoModule because its check follows
     * AppModule's.
     */
    public AppComponent build() {
      if (coreProvidersModule == null) {
        this.coreProvidersModule = new CoreProvidersModule();
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (myNetworkModule == null) {
        this.myNetworkModule = new MyNetworkModule();
      }
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      if (appLocalModule == null) {
        this.appLocalModule = new AppLocalModule();
      }
      if (zApiModule == null) {
        this.zApiModule = new ZApiModule();
      }
      // Defaults are stored on the Builder itself, so calling build() again on the same Builder
      // yields a component that shares those module instances.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder myNetworkModule(MyNetworkModule myNetworkModule) {
      this.myNetworkModule = Preconditions.checkNotNull(myNetworkModule);
      return this;
    }

    /** @deprecated unused module */
    @Deprecated
    public Builder devModule(DevModule devModule) {
      // Rejects null but stores nothing; build() never reads a DevModule, since the
      // LeakCanaryProxy factory is created without one.
      Preconditions.checkNotNull(devModule);
      return this;
    }

    public Builder eventBusModule(EventBusModule eventBusModule) {
      this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
      return this;
    }

    public Builder imageLoaderModule(ImageLoaderModule imageLoaderModule) {
      this.imageLoaderModule = Preconditions.checkNotNull(imageLoaderModule);
      return this;
    }

    public Builder coreProvidersModule(CoreProvidersModule coreProvidersModule) {
      this.coreProvidersModule = Preconditions.checkNotNull(coreProvidersModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder zApiModule(ZApiModule zApiModule) {
      this.zApiModule = Preconditions.checkNotNull(zApiModule);
      return this;
    }

    public Builder appLocalModule(AppLocalModule appLocalModule) {
      this.appLocalModule = Preconditions.checkNotNull(appLocalModule);
      return this;
    }
  }
}
