/*
 * Binds the application context and a StorageUtils built on it, each as a singleton in its
 * component.
 */
package com.github.norvorio.di.modules;

import android.content.Context;

import com.github.norvorio.presentationlayer.utils.StorageUtils;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final Context context;

    /**
     * @param context the application context
     */
    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public StorageUtils provideStorageUtils() {
        // Created once per component under @Singleton, from the context stored at construction.
        return new StorageUtils(context);
    }
}
