/*
 * Declares the application-wide objects a dependent component can reach: schedulers, the shared
 * subscription manager and bus, context, image loading and storage.
 */
package com.github.norvorio.di;

import android.content.Context;
import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.utils.StorageUtils;
import com.github.norvorio.utils.bus.Bus;

/**
 * What an application component exposes to the components that depend on it.
 */
public interface AppCoreComponent {

    SchedulersProvider getSchedulersProvider();

    GlobalSubscriptionManager getGlobalSubscriptionManager();

    Context provideContext();

    ImageLoader provideImageLoader();

    StorageUtils storageUtils();

    /**
     * May return null, so callers must check before using the proxy.
     */
    @Nullable
    LeakCanaryProxy provideLeakCanaryProxy();

    Bus provideBus();
}
