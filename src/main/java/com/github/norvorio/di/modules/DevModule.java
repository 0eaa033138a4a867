package com.github.norvorio.di.modules;

import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Development tools; in this (release) build they do nothing.
 */
@Module
public abstract class DevModule {

    @Provides
    @Singleton
    @Nullable
    public static LeakCanaryProxy provideLeakCanaryProxy() {
        return new LeakCanaryProxy();
    }
}
