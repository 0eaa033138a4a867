package com.github.norvorio.domainlayer.providers;

import com.github.norvorio.utils.bus.Queue;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Runs work that must finish even when the screen that started it goes away.
 */
public interface GlobalSubscriptionManager {

    /**
     * Errors of work started with {@link #subscribe()}, which has no caller to report them to.
     */
    Queue<Throwable> ERRORS = Queue.of(Throwable.class).build();

    /**
     * The upstream is subscribed once, when the result is first subscribed, and then runs to its
     * end even if every subscriber leaves. Subscribers get its values and its error.
     */
    <T> ObservableTransformer<T, T> subscribeWithResult();

    /**
     * The upstream is subscribed at once (when the transformer is applied) and runs to its end;
     * its error goes to the bus queue {@link #ERRORS}. The returned observable replays the values.
     */
    <T> ObservableTransformer<T, T> subscribe();

    /**
     * While a source with the same key is running, returns that one instead of {@code source},
     * so concurrent requests for the same thing share one run and its result. The key is released
     * when the source terminates.
     */
    <T> Observable<T> createCached(String key, Observable<T> source);
}
