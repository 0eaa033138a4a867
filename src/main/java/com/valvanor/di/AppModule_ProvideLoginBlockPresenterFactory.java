/*
 * Supplies a LoginBlockPresenter for injection: get asks its two providers for a WendyApi and a
 * SharedPreferencesHelper and hands both to AppModule.provideLoginBlockPresenter. This class
 * caches nothing, so each get call invokes the module method again. create wraps the module and
 * the providers, and the static proxy method calls the module directly with values the caller
 * already has.
 */
package com.valvanor.di;

import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.WendyApi;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoginBlockPresenterFactory implements Factory<LoginBlockPresenter> {
  private final AppModule module;

  private final Provider<WendyApi> wendyApiProvider;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideLoginBlockPresenterFactory(
      AppModule module,
      Provider<WendyApi> wendyApiProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    // These asserts run only with Java assertions enabled; with them off, a null provider passes
    // construction and fails at get.
    assert module != null;
    this.module = module;
    assert wendyApiProvider != null;
    this.wendyApiProvider = wendyApiProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LoginBlockPresenter get() {
    // The WendyApi is requested before the preferences helper, and a null presenter from the
    // module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginBlockPresenter(wendyApiProvider.get(), preferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginBlockPresenter> create(
      AppModule module,
      Provider<WendyApi> wendyApiProvider,
      Provider<SharedPreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideLoginBlockPresenterFactory(
        module, wendyApiProvider, preferencesHelperProvider);
  }

  /**
   * Proxies {@link AppModule#provideLoginBlockPresenter(WendyApi, SharedPreferencesHelper)}.
   */
  public static LoginBlockPresenter proxyProvideLoginBlockPresenter(
      AppModule instance, WendyApi wendyApi, SharedPreferencesHelper preferencesHelper) {
    return instance.provideLoginBlockPresenter(wendyApi, preferencesHelper);
  }
}
