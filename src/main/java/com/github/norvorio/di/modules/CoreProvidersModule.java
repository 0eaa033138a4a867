/*
 * Binds the two RxJava helpers as singletons: a schedulers provider, and a global subscription
 * manager that needs the shared Bus, which this module takes as a dependency instead of creating.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.datalayer.providers.GlobalSubscriptionManagerImpl;
import com.github.norvorio.datalayer.providers.SchedulersProviderImpl;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.utils.bus.Bus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class CoreProvidersModule {

    @Provides
    @Singleton
    public SchedulersProvider provideSchedulersProvider() {
        return new SchedulersProviderImpl();
    }

    @Provides
    @Singleton
    public GlobalSubscriptionManager getGlobalSubscriptionManager(Bus bus) {
        // Each call makes a new manager with its own empty map of running streams, so @Singleton
        // is what makes keys shared app-wide.
        return new GlobalSubscriptionManagerImpl(bus);
    }
}
