/*
 * Supplies the activity's ThrowableResolver as an Rx-based wrapper around a UI-based resolver,
 * using the event bus and schedulers from the app graph.
 */
package com.valvanor.wendylive.player.di.modules

import com.github.norvorio.di.PerActivity
import com.github.norvorio.domainlayer.providers.SchedulersProvider
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver
import com.github.norvorio.presentationlayer.resolution.ThrowableResolverImpl
import com.github.norvorio.presentationlayer.resolution.ThrowableResolverRxImpl
import com.github.norvorio.presentationlayer.resolution.UIResolver
import com.github.norvorio.utils.bus.Bus
import dagger.Module
import dagger.Provides

@Module
class RxThrowableModule {

    @Provides
    @PerActivity
    internal fun getThrowableResolver(ui: UIResolver, bus: Bus, sched: SchedulersProvider): ThrowableResolver {
        val throwableResolver = ThrowableResolverImpl(ui)
        val throwableResolverRx = ThrowableResolverRxImpl(
            throwableResolver,
            bus,
            sched
        )
        // init() runs before the resolver is handed out, so every injected instance is already
        // initialised; with @PerActivity this happens once per activity component.
        throwableResolverRx.init()
        return throwableResolverRx
    }
}
