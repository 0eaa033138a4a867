/*
 * Binds one Bus per component under @Singleton, the same object every injected user shares.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.utils.bus.Bus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class EventBusModule {

    @Provides
    @Singleton
    public Bus provideBus() {
        return new Bus();
    }
}
