/*
 * A RoboSpice service that builds a Retrofit 1 adapter over OkHttp with 60-second read, write and
 * connect timeouts. It reads the server URL from the host string resource and parses JSON with a
 * Gson set up for underscore field names and a custom Date adapter. Each outgoing request gets a
 * bearer token from SessionContext. onCreate registers ValvaNorService so that getService can
 * return it.
 */
package com.valvanor.rest;

import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;
import com.squareup.okhttp.OkHttpClient;
import com.valvanor.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

public class ValvaNorNetworkService extends RetrofitGsonSpiceService {

    @Override
    public void onCreate() {
        super.onCreate();
        // getService looks up the interface registered here, so this must run before any call to
        // it.
        addRetrofitInterface(ValvaNorService.class);
    }

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setReadTimeout(60, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(60, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        RestAdapter.Builder builder = super.createRestAdapterBuilder();
        builder.setClient(new OkClient(okHttpClient));
        builder.setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                // The token is read per request, so a token set or cleared after the adapter is
                // built is used on the next call.
                String currentToken = SessionContext.getInstance().getAccessToken();
                // A null or empty token sends the request with no Authorization header.
                if (!TextUtils.isEmpty(currentToken)) {
                    request.addHeader("Authorization", "bearer " + currentToken);
                }
            }
        });

        return builder;
    }

    @Override
    protected Converter createConverter() {
        return new GsonConverter(getGson());
    }

    @Override
    protected String getServerUrl() {
        return getString(R.string.host);
    }

    public ValvaNorService getService() {
        return getRetrofitService(ValvaNorService.class);
    }

    public static Gson getGson() {
        // A new Gson is built on every call. LOWER_CASE_WITH_UNDERSCORES maps a field named
        // createdAt to the JSON key created_at.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date.class, new GsonDateAdapter())
                .create();
        return gson;
    }
}
