/*
 * Builds the image pipeline: a Picasso instance downloading through the app's OkHttpClient,
 * wrapped in an ImageLoader. Both are singletons, so one Picasso serves the whole app.
 */
package com.github.norvorio.di.modules;

import android.content.Context;

import com.github.norvorio.presentationlayer.app.CleanBaseSettings;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

@Module
public class ImageLoaderModule {

    /**
     * Images are fetched with the application's HTTP client (its headers included).
     */
    @Provides
    @Singleton
    public Picasso providePicasso(Context context, OkHttpClient client) {
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(client))
                .loggingEnabled(CleanBaseSettings.isImageLoadingLogs())
                .build();
    }

    @Provides
    @Singleton
    public ImageLoader provideImageLoader(Picasso picasso) {
        return new ImageLoader(picasso);
    }
}
