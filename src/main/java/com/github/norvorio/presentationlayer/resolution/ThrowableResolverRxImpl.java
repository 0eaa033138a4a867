package com.github.norvorio.presentationlayer.resolution;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.utils.bus.Bus;

/**
 * Hands errors from any thread to the wrapped resolver on the main thread. After {@link #init()}
 * it also reports the errors of global subscriptions published on the bus.
 */
public class ThrowableResolverRxImpl implements ThrowableResolver {

    private final ThrowableResolver resolver;
    private final Bus bus;
    private final SchedulersProvider schedulers;

    public ThrowableResolverRxImpl(ThrowableResolver resolver, Bus bus, SchedulersProvider schedulers) {
        this.resolver = resolver;
        this.bus = bus;
        this.schedulers = schedulers;
    }

    public void init() {
        bus.queue(GlobalSubscriptionManager.ERRORS)
                .observeOn(schedulers.mainThread())
                .subscribe(resolver::handleThrowable);
    }

    @Override
    public void handleThrowable(Throwable throwable) {
        schedulers.mainThread().scheduleDirect(() -> resolver.handleThrowable(throwable));
    }
}
