/*
 * Builds the network stack once per component. It provides one OkHttpClient with long timeouts and
 * a header-adding interceptor, a Gson converter that reads the API's date format, and a Retrofit
 * whose base URL comes from the host string resource. WendyApi is created from that Retrofit and
 * shared as a singleton.
 */
package com.valvanor.di;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.rest.GsonDateAdapter;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.WendyApi;

import dagger.Module;
import dagger.Provides;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 2 for WendyApi, on the same host and headers as the RoboSpice service.
 */
@Module
public class ApiModule {

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Connect, read and write each get 60 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Each request is copied with the JSON Accept and protocol-version headers
                    // added to the headers it already has.
                    Request.Builder builder = chain.request().newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("App-Protocol-Version", Preferences.APP_PROTOCOL_VERSION);
                    // Read per request, so a new token applies to the next call.
                    String token = SessionContext.getInstance().getAccessToken();
                    // A null token and an empty token both send the request without an
                    // Authorization header.
                    if (!TextUtils.isEmpty(token)) {
                        builder.addHeader("Authorization", "bearer " + token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
    }

    /**
     * Not singleton-scoped, so each injection builds a new Gson and a new converter factory.
     */
    @Provides
    GsonConverterFactory provideGsonConverterFactory() {
        // The API's dates ("yyyy-MM-dd HH:mm:ss"), as the RoboSpice service reads them.
        return GsonConverterFactory.create(new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateAdapter()).create());
    }

    /**
     * WendyApi paths have no leading "/", so the base URL ends with one.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(Context context, OkHttpClient httpClient, GsonConverterFactory gsonConverterFactory) {
        // Example: a host string with no trailing slash becomes that host plus "/", which Retrofit
        // requires of a base URL.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.host) + "/")
                .client(httpClient)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    WendyApi provideWendyApi(Retrofit retrofit) {
        // Retrofit builds the WendyApi implementation from the interface's annotations; being a
        // singleton, it is created once and reused.
        return retrofit.create(WendyApi.class);
    }
}
