/*
 * Assembles the shared OkHttpClient in a fixed order: each given interceptor is registered as a
 * network interceptor, then the optional processor may alter or extend the builder, and last a
 * logging application interceptor is added if HTTP logging is on. The logging switch is read once,
 * when the client is built.
 */
package com.github.norvorio.di.modules;

import android.util.Log;

import com.github.norvorio.presentationlayer.app.CleanBaseSettings;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the application's HTTP client: the given network interceptors, then the processor's
 * settings, and a log of each call when {@link CleanBaseSettings#isHttpLogging()} is on.
 */
public class NetworkModule {

    private static final String TAG = "HTTP";

    private final List<Interceptor> networkInterceptors;
    private final BuilderProcessor processor;

    public NetworkModule(List<Interceptor> networkInterceptors, BuilderProcessor processor) {
        this.networkInterceptors = networkInterceptors;
        this.processor = processor;
    }

    public OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A null list fails here with NullPointerException; an empty list adds nothing.
        for (Interceptor interceptor : networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        if (processor != null) {
            processor.handle(builder);
        }
        if (CleanBaseSettings.isHttpLogging()) {
            // As an application interceptor it runs once per call, so a redirect or retry shows as
            // one line pair with the original URL.
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                Log.d(TAG, "--> " + request.method() + " " + request.url());
                Response response = chain.proceed(request);
                Log.d(TAG, "<-- " + response.code() + " " + request.url());
                return response;
            });
        }
        return builder.build();
    }

    /**
     * Changes the client's settings before it is built.
     */
    public interface BuilderProcessor {
        void handle(OkHttpClient.Builder builder);
    }
}
