/*
 * Supplies a ShoePresenter for injection by passing a WendyApi and a SharedPreferencesHelper,
 * taken from their providers at call time, to AppModule.provideShoePresenter. It has the same
 * shape as the login-block presenter factory: create wraps the module and the providers, get
 * resolves them, and the static proxy method calls the module with values the caller already
 * holds.
 */
package com.valvanor.di;

import com.valvanor.mvp.shoe_details.ShoePresenter;
import com.valvanor.rest.WendyApi;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShoePresenterFactory implements Factory<ShoePresenter> {
  private final AppModule module;

  private final Provider<WendyApi> wendyApiProvider;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideShoePresenterFactory(
      AppModule module,
      Provider<WendyApi> wendyApiProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    assert module != null;
    this.module = module;
    assert wendyApiProvider != null;
    this.wendyApiProvider = wendyApiProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ShoePresenter get() {
    // No result is kept between calls, and a null ShoePresenter from the module is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideShoePresenter(wendyApiProvider.get(), preferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoePresenter> create(
      AppModule module,
      Provider<WendyApi> wendyApiProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideShoePresenterFactory(
        module, wendyApiProvider, preferencesHelperProvider);
  }

  /**
   * Proxies {@link AppModule#provideShoePresenter(WendyApi, SharedPreferencesHelper)}.
   */
  public static ShoePresenter proxyProvideShoePresenter(
      AppModule instance, WendyApi wendyApi, SharedPreferencesHelper preferencesHelper) {
    // Bypasses the providers and the null check, so a null from the module comes back unchanged.
    return instance.provideShoePresenter(wendyApi, preferencesHelper);
  }
}
