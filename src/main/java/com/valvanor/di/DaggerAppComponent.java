/*
 * Builds and holds the app's object graph. A Builder collects a required AppModule and an optional
 * ApiModule, and the private constructor runs initialize once to wire every provider and members
 * injector in dependency order. Each inject method then fills the fields of the given activity,
 * fragment, adapter or handler from those providers. Shared preferences, the HTTP client, Retrofit
 * and WendyApi are cached behind DoubleCheck, so one instance serves the whole component; every
 * other provider goes back to its factory on each request. The component must be built before any
 * inject call, and a target's fields are only set once inject has returned.
 */
package com.valvanor.di;

import android.content.Context;

import com.valvanor.activity.BlogDetailsActivity;
import com.valvanor.activity.BlogDetailsActivity_MembersInjector;
import com.valvanor.activity.EventCommentsActivity;
import com.valvanor.activity.EventCommentsActivity_MembersInjector;
import com.valvanor.activity.LoginActivity;
import com.valvanor.activity.LoginActivity_MembersInjector;
import com.valvanor.activity.PostDetailsActivity;
import com.valvanor.activity.PostDetailsActivity_MembersInjector;
import com.valvanor.activity.ShopDetailsActivity;
import com.valvanor.activity.ShopDetailsActivity_MembersInjector;
import com.valvanor.activity.SplashActivity;
import com.valvanor.activity.SplashActivity_MembersInjector;
import com.valvanor.activity.TutorialActivity;
import com.valvanor.activity.VideoDetailsActivity;
import com.valvanor.activity.VideoDetailsActivity_MembersInjector;
import com.valvanor.adapter.VideoListAdapter;
import com.valvanor.adapter.VideoListAdapter_MembersInjector;
import com.valvanor.comment.CommentActionHandler;
import com.valvanor.comment.CommentActionHandler_MembersInjector;
import com.valvanor.fragment.DeclineShoeFragment;
import com.valvanor.fragment.DeclineShoeFragment_MembersInjector;
import com.valvanor.fragment.EditShoeFragment;
import com.valvanor.fragment.EditShoeFragment_MembersInjector;
import com.valvanor.fragment.HotTriviaResultsFragment;
import com.valvanor.fragment.HotTriviaResultsFragment_MembersInjector;
import com.valvanor.fragment.LoginBlockFragment;
import com.valvanor.fragment.PostDetailsFragment;
import com.valvanor.fragment.PostDetailsFragment_MembersInjector;
import com.valvanor.fragment.ShoeCategoryListFragment;
import com.valvanor.fragment.ShoeCategoryListFragment_MembersInjector;
import com.valvanor.fragment.ShoeDetailsFragment;
import com.valvanor.fragment.ShoeDetailsFragment_MembersInjector;
import com.valvanor.fragment.ShoeFilterFragment;
import com.valvanor.fragment.ShoeFilterFragment_MembersInjector;
import com.valvanor.helper.DateHelper_Factory;
import com.valvanor.mvp.decline_shoe.DeclinePresenter;
import com.valvanor.mvp.decline_shoe.DeclinePresenter_Factory;
import com.valvanor.mvp.edit_shoe.EditShoePresenter;
import com.valvanor.mvp.edit_shoe.EditShoePresenter_Factory;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.mvp.loginscreen.LoginActivittyPresenter;
import com.valvanor.mvp.loginscreen.LoginActivittyPresenter_Factory;
import com.valvanor.mvp.shoe_details.ShoePresenter;
import com.valvanor.rest.WendyApi;
import com.valvanor.service.CommentBlockProvider;
import com.valvanor.service.CommentBlockProvider_Factory;
import com.valvanor.util.FilterDataFactory;
import com.valvanor.util.FilterDataFactory_Factory;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() asks the AppModule factory again; any caching of the
   * Context happens inside the module, not here.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached provider: the first get() runs the AppModule method, and every later get() returns that
   * same helper, shared by all injectors and presenters below.
   */
  private Provider<SharedPreferencesHelper> provideSharedPreferenceProvider;

  /**
   * Uncached, so each injection that asks for it gets a new CommentBlockProvider, all built on the
   * single cached SharedPreferencesHelper.
   */
  private Provider<CommentBlockProvider> commentBlockProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<WendyApi> provideWendyApiProvider;

  /**
   * Uncached, so each target injected through this provider receives its own LoginBlockPresenter
   * instance.
   */
  private Provider<LoginBlockPresenter> provideLoginBlockPresenterProvider;

  private MembersInjector<PostDetailsFragment> postDetailsFragmentMembersInjector;

  private Provider<ShoePresenter> provideShoePresenterProvider;

  private MembersInjector<ShoeDetailsFragment> shoeDetailsFragmentMembersInjector;

  private MembersInjector<ShoeCategoryListFragment> shoeCategoryListFragmentMembersInjector;

  private MembersInjector<CommentActionHandler> commentActionHandlerMembersInjector;

  private MembersInjector<BlogDetailsActivity> blogDetailsActivityMembersInjector;

  private MembersInjector<EventCommentsActivity> eventCommentsActivityMembersInjector;

  private MembersInjector<ShopDetailsActivity> shopDetailsActivityMembersInjector;

  private MembersInjector<VideoDetailsActivity> videoDetailsActivityMembersInjector;

  private MembersInjector<PostDetailsActivity> postDetailsActivityMembersInjector;

  private MembersInjector<HotTriviaResultsFragment> hotTriviaResultsFragmentMembersInjector;

  /**
   * Uncached, so every LoginActivity injection constructs a fresh presenter.
   */
  private Provider<LoginActivittyPresenter> loginActivittyPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<FilterDataFactory> filterDataFactoryProvider;

  private MembersInjector<ShoeFilterFragment> shoeFilterFragmentMembersInjector;

  private Provider<EditShoePresenter> editShoePresenterProvider;

  private MembersInjector<EditShoeFragment> editShoeFragmentMembersInjector;

  private Provider<DeclinePresenter> declinePresenterProvider;

  private MembersInjector<DeclineShoeFragment> declineShoeFragmentMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<VideoListAdapter> videoListAdapterMembersInjector;

  /**
   * Only Builder.build() calls this, so both modules are already non-null here; the assert is
   * checked only when the JVM runs with assertions enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set at least appModule on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);

    // DoubleCheck makes this a once-per-component singleton, for example two getSharedPreference
    // calls return the identical object.
    this.provideSharedPreferenceProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferenceFactory.create(
                builder.appModule, provideContextProvider));

    this.commentBlockProvider =
        CommentBlockProvider_Factory.create(provideSharedPreferenceProvider);

    // Cached, so all Retrofit use shares one OkHttpClient and its connection pool.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule));

    // Left uncached; it is only read when the cached Retrofit provider builds its single instance,
    // so in practice it is asked for once.
    this.provideGsonConverterFactoryProvider =
        ApiModule_ProvideGsonConverterFactoryFactory.create(builder.apiModule);

    // Needs the context, client and converter providers, which is why those three are assigned
    // above; the resulting Retrofit is cached.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule,
                provideContextProvider,
                provideOkHttpClientProvider,
                provideGsonConverterFactoryProvider));

    // The API client is created once from the cached Retrofit and shared by every presenter
    // factory below.
    this.provideWendyApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideWendyApiFactory.create(builder.apiModule, provideRetrofitProvider));

    // Each get() calls the AppModule method with the current WendyApi and preferences, producing a
    // new presenter.
    this.provideLoginBlockPresenterProvider =
        AppModule_ProvideLoginBlockPresenterFactory.create(
            builder.appModule, provideWendyApiProvider, provideSharedPreferenceProvider);

    // The injector holds the providers and reads them only when injectMembers runs, so each
    // PostDetailsFragment gets a fresh CommentBlockProvider and LoginBlockPresenter but the shared
    // preferences helper.
    this.postDetailsFragmentMembersInjector =
        PostDetailsFragment_MembersInjector.create(
            commentBlockProvider,
            provideLoginBlockPresenterProvider,
            provideSharedPreferenceProvider);

    // Like the login block presenter, a new ShoePresenter is produced on each request.
    this.provideShoePresenterProvider =
        AppModule_ProvideShoePresenterFactory.create(
            builder.appModule, provideWendyApiProvider, provideSharedPreferenceProvider);

    this.shoeDetailsFragmentMembersInjector =
        ShoeDetailsFragment_MembersInjector.create(
            commentBlockProvider, provideShoePresenterProvider, provideSharedPreferenceProvider);

    this.shoeCategoryListFragmentMembersInjector =
        ShoeCategoryListFragment_MembersInjector.create(
            commentBlockProvider,
            provideLoginBlockPresenterProvider,
            provideSharedPreferenceProvider);

    // Only preferences are injected here; the handler gets the shared helper.
    this.commentActionHandlerMembersInjector =
        CommentActionHandler_MembersInjector.create(provideSharedPreferenceProvider);

    this.blogDetailsActivityMembersInjector =
        BlogDetailsActivity_MembersInjector.create(
            commentBlockProvider, provideLoginBlockPresenterProvider);

    this.eventCommentsActivityMembersInjector =
        EventCommentsActivity_MembersInjector.create(
            commentBlockProvider, provideLoginBlockPresenterProvider);

    this.shopDetailsActivityMembersInjector =
        ShopDetailsActivity_MembersInjector.create(
            commentBlockProvider, provideLoginBlockPresenterProvider);

    this.videoDetailsActivityMembersInjector =
        VideoDetailsActivity_MembersInjector.create(
            commentBlockProvider,
            provideLoginBlockPresenterProvider,
            provideSharedPreferenceProvider);

    this.postDetailsActivityMembersInjector =
        PostDetailsActivity_MembersInjector.create(
            commentBlockProvider, provideLoginBlockPresenterProvider);

    this.hotTriviaResultsFragmentMembersInjector =
        HotTriviaResultsFragment_MembersInjector.create(provideSharedPreferenceProvider);

    // The no-op members injector means the presenter receives nothing beyond its constructor
    // arguments, the API client and preferences.
    this.loginActivittyPresenterProvider =
        LoginActivittyPresenter_Factory.create(
            MembersInjectors.noOp(), provideWendyApiProvider, provideSharedPreferenceProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            loginActivittyPresenterProvider, provideSharedPreferenceProvider);

    // FilterDataFactory is built from the context provider, uncached, so shoe filter, edit and
    // decline fragments each get their own instance.
    this.filterDataFactoryProvider = FilterDataFactory_Factory.create(provideContextProvider);

    this.shoeFilterFragmentMembersInjector =
        ShoeFilterFragment_MembersInjector.create(
            filterDataFactoryProvider, provideSharedPreferenceProvider);

    // Same shape as the login presenter: constructor injection only, new instance per request.
    this.editShoePresenterProvider =
        EditShoePresenter_Factory.create(
            MembersInjectors.noOp(), provideWendyApiProvider, provideSharedPreferenceProvider);

    // DateHelper_Factory.create() takes no dependencies, so the date helper is built from its own
    // constructor alone, once per injection.
    this.editShoeFragmentMembersInjector =
        EditShoeFragment_MembersInjector.create(
            commentBlockProvider,
            DateHelper_Factory.create(),
            provideSharedPreferenceProvider,
            editShoePresenterProvider,
            filterDataFactoryProvider);

    // Constructor injection only; each DeclineShoeFragment injection gets a new DeclinePresenter.
    this.declinePresenterProvider =
        DeclinePresenter_Factory.create(
            MembersInjectors.noOp(), provideWendyApiProvider, provideSharedPreferenceProvider);

    this.declineShoeFragmentMembersInjector =
        DeclineShoeFragment_MembersInjector.create(
            commentBlockProvider, declinePresenterProvider, filterDataFactoryProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(provideSharedPreferenceProvider);

    this.videoListAdapterMembersInjector =
        VideoListAdapter_MembersInjector.create(provideSharedPreferenceProvider);
  }

  @Override
  public SharedPreferencesHelper getSharedPreference() {
    return provideSharedPreferenceProvider.get();
  }

  @Override
  public void inject(TutorialActivity tutorialActivity) {
    // The no-op injector leaves the activity untouched; the method exists so the activity can call
    // inject like the others.
    MembersInjectors.<TutorialActivity>noOp().injectMembers(tutorialActivity);
  }

  @Override
  public void inject(PostDetailsFragment postDetailsFragment) {
    // Overwrites the fragment's injected fields each call, so injecting twice swaps in new
    // uncached objects such as the presenter.
    postDetailsFragmentMembersInjector.injectMembers(postDetailsFragment);
  }

  @Override
  public void inject(LoginBlockFragment loginBlockFragment) {
    // Fills no fields; the fragment is left as passed in.
    MembersInjectors.<LoginBlockFragment>noOp().injectMembers(loginBlockFragment);
  }

  @Override
  public void inject(ShoeDetailsFragment shoeDetailsFragment) {
    shoeDetailsFragmentMembersInjector.injectMembers(shoeDetailsFragment);
  }

  @Override
  public void inject(ShoeCategoryListFragment shoeCategoryListFragment) {
    shoeCategoryListFragmentMembersInjector.injectMembers(shoeCategoryListFragment);
  }

  @Override
  public void inject(CommentActionHandler commentActionHandler) {
    commentActionHandlerMembersInjector.injectMembers(commentActionHandler);
  }

  @Override
  public void inject(BlogDetailsActivity blogDetailsActivity) {
    blogDetailsActivityMembersInjector.injectMembers(blogDetailsActivity);
  }

  @Override
  public void inject(EventCommentsActivity eventCommentsActivity) {
    eventCommentsActivityMembersInjector.injectMembers(eventCommentsActivity);
  }

  @Override
  public void inject(ShopDetailsActivity shopDetailsActivity) {
    shopDetailsActivityMembersInjector.injectMembers(shopDetailsActivity);
  }

  @Override
  public void inject(VideoDetailsActivity videoDetailsActivity) {
    videoDetailsActivityMembersInjector.injectMembers(videoDetailsActivity);
  }

  @Override
  public void inject(PostDetailsActivity postDetailsActivity) {
    postDetailsActivityMembersInjector.injectMembers(postDetailsActivity);
  }

  @Override
  public void inject(HotTriviaResultsFragment hotTriviaResultsFragment) {
    hotTriviaResultsFragmentMembersInjector.injectMembers(hotTriviaResultsFragment);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Sets a new LoginActivittyPresenter and the shared preferences helper on the activity.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(ShoeFilterFragment shoeFilterFragment) {
    shoeFilterFragmentMembersInjector.injectMembers(shoeFilterFragment);
  }

  @Override
  public void inject(EditShoeFragment editShoeFragment) {
    // Supplies five dependencies; only the preferences helper is shared, the rest are new for this
    // fragment.
    editShoeFragmentMembersInjector.injectMembers(editShoeFragment);
  }

  @Override
  public void inject(DeclineShoeFragment declineShoeFragment) {
    // Sets a new presenter, comment block provider and filter data factory on the fragment.
    declineShoeFragmentMembersInjector.injectMembers(declineShoeFragment);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(VideoListAdapter videoListAdapter) {
    // The adapter only receives the shared preferences helper.
    videoListAdapterMembersInjector.injectMembers(videoListAdapter);
  }

  /**
   * Collects the two modules whose methods back the providers; the private constructor forces
   * callers through builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * Validates modules, then hands this builder to the component constructor, which wires
     * everything immediately.
     */
    public AppComponent build() {
      // AppModule has no default because callers must supply it; building without it fails with an
      // IllegalStateException naming the module class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A missing ApiModule is replaced with a default-constructed one, so callers only set it to
      // override API settings.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws at once rather than at build(); calling this twice keeps the last
      // module given.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      // Same null check as appModule; a supplied module replaces the default that build() would
      // otherwise create.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
