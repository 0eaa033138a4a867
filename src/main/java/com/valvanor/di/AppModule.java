/*
 * Provides the App as the Context, one shared SharedPreferencesHelper built from it, and the
 * login-block and shoe presenters. Each presenter is given the WendyApi and that shared helper.
 */
package com.valvanor.di;

import android.content.Context;

import com.valvanor.App;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.mvp.shoe_details.ShoePresenter;
import com.valvanor.rest.WendyApi;
import com.valvanor.util.SharedPreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    /**
     * Unscoped, but it always returns the same App instance held since construction.
     */
    @Provides
    Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    SharedPreferencesHelper provideSharedPreference(Context context) {
        return new SharedPreferencesHelper(context);
    }

    /**
     * Unscoped, so every injection creates a fresh presenter.
     */
    @Provides
    LoginBlockPresenter provideLoginBlockPresenter(WendyApi wendyApi, SharedPreferencesHelper preferencesHelper) {
        return new LoginBlockPresenter(wendyApi, preferencesHelper);
    }

    @Provides
    ShoePresenter provideShoePresenter(WendyApi wendyApi, SharedPreferencesHelper preferencesHelper) {
        return new ShoePresenter(wendyApi, preferencesHelper);
    }
}
