/*
 * Sets up process-wide services when the application starts and exposes them through a static
 * singleton: crash reporting, the Dagger AppComponent, the live player's user callback, logging
 * switches, Mixpanel and conversion tracking. Other code reaches the component, the Mixpanel
 * client, the premium flag and logout through getInstance(), which returns null until onCreate has
 * stored the instance. The nested callback gives the player the current session's name, avatar
 * URL, token and user type. It also sends the player's sign-in and sign-up requests back into this
 * class.
 */
package com.valvanor;

import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.github.norvorio.presentationlayer.app.CleanBaseSettings;
import com.millennialmedia.conversiontracking.MMConversionTracking;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.di.ApiModule;
import com.valvanor.di.AppComponent;
import com.valvanor.di.AppModule;
import com.valvanor.di.DaggerAppComponent;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.service.FireBaseTokenService;
import com.valvanor.wendylive.player.business.BackportActions;
import com.valvanor.wendylive.player.data.socket.models.CustomUserInfoAttr;
import com.valvanor.wendylive.player.di.UserInfoModule;
import com.valvanor.wendylive.player.di.wrapper.DaggerWrapper;

import io.fabric.sdk.android.Fabric;

import org.jetbrains.annotations.NotNull;

public class App extends MultiDexApplication {
    /**
     * Set in onCreate after the component is built; Preferences reads it to resolve the host
     * string, so that lookup needs onCreate to have run.
     */
    private static App instance;
    /**
     * Held in memory only, so it starts false on each process start; nothing here saves it.
     */
    public boolean hasPremium = false;
    private AppComponent mAppComponent;
    private MixpanelAPI mixpanelAPI;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule())
                .build();

        this.instance = this;

        // Registered after mAppComponent is assigned, since the callback's isSimpleUser reads the
        // shared preference through getAppComponent().
        DaggerWrapper.setUserInfoModule(new MyUserCallback(this));

        CleanBaseSettings.Builder builder = CleanBaseSettings.changeSettings();
        // Request, Rx bus and subscription logging follow BuildConfig.DEBUG, so they are off in
        // this release build; image loading logs are off in every build.
        builder.setHttpLogging(BuildConfig.DEBUG).setImageLoadingLogs(false).setRxBusLogs(BuildConfig.DEBUG).setSubscribeLogs(BuildConfig.DEBUG);
        CleanBaseSettings.save(builder);

        String mixPanelToken = getString(R.string.mix_panel_token);
        // With an empty token no client is created, and getMixpanelAPI then returns null, so
        // callers must handle null.
        if (!TextUtils.isEmpty(mixPanelToken)) {
            mixpanelAPI = MixpanelAPI.getInstance(this, mixPanelToken);
        }

        String trackConversionId = getString(R.string.track_conversion_id);
        // Conversion tracking runs only when the resource holds a non-empty ID.
        if (!TextUtils.isEmpty(trackConversionId)) {
            MMConversionTracking.trackConversion(this, trackConversionId);
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Puts the access token into the service intent before clearing it, so the logout request
     * still carries the old token; swapping these steps would send null. Analytics identity is
     * then reset and the login screen opened.
     */
    public void logOut() {
        Intent intent = new Intent(this, FireBaseTokenService.class);
        intent.setAction("ACTION_USER_LOGOUT");
        intent.putExtra("EXTRA_ACCESS_TOKEN", SessionContext.getInstance().getAccessToken());
        startService(intent);
        SessionContext.getInstance().setToken(null);
        MixpanelHelper.reset();
        ActivityLauncher.showLoginActivity(getApplicationContext(), false);
    }

    public boolean getHasPremium() {
        return hasPremium;
    }

    public void setHasPremium(boolean hasPremium) {
        this.hasPremium = hasPremium;
    }

    public MixpanelAPI getMixpanelAPI() {
        return mixpanelAPI;
    }

    /**
     * Adapter the player module calls for the signed-in user; it keeps an explicit App reference
     * because a static nested class has no outer instance.
     */
    private static class MyUserCallback implements UserInfoModule.UserCallback {
        private App context;

        private MyUserCallback(App app) {
            this.context = app;
        }

        @NotNull
        @Override
        public CustomUserInfoAttr getUserInfo() {
            // Reads the session user on every call, so name and avatar follow whoever is logged in
            // now.
            UserDto user = SessionContext.getInstance().getUser();
            String firstName = user.getFirstName();
            if (firstName == null) {
                firstName = "Unknown";
            }
            String lastName = user.getLastName();
            if (lastName == null) {
                lastName = "";
            }
            // Example: first name "Ann" with last name null gives "Ann " and then "Ann" after
            // trim; both null gives "Unknown".
            String userName = String.format("%s %s", firstName, lastName).trim();
            // Built as the host resource plus "/uploads/users/" plus the picture name, e.g. host +
            // "/uploads/users/p.jpg".
            String userAvatar = context.getString(R.string.host) + "/uploads/users/" + user.getPic();
            CustomUserInfoAttr attr = new CustomUserInfoAttr();
            attr.setName(userName);
            attr.setAvatarUrl(userAvatar);
            return attr;
        }

        @NotNull
        @Override
        public String getToken() {
            return SessionContext.getInstance().getAccessToken();
        }

        @Override
        public boolean isSimpleUser() {
            return context.getAppComponent().getSharedPreference().isSimpleUser();
        }

        @NotNull
        @Override
        public BackportActions getBackportActions() {
            // Sign-up opens registration directly; sign-in goes through logOut, which clears the
            // session and shows the login screen.
            return new BackportActions() {
                @Override
                public void createAccount() {
                    ActivityLauncher.showRegistrationActivity(context);
                }

                @Override
                public void singIn() {
                    context.logOut();
                }
            };
        }
    }
}
