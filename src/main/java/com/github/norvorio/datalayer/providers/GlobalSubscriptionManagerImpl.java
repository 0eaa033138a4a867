/*
 * Shares Rx streams across callers: it replays results to late subscribers, keeps a stream running
 * with its errors sent to the bus, and joins callers of one key onto a single run. The map of
 * running streams is read and changed by createCached and release, both locked on it, since
 * release runs on whatever thread the source ends on.
 */
package com.github.norvorio.datalayer.providers;

import android.util.Log;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.presentationlayer.app.CleanBaseSettings;
import com.github.norvorio.utils.bus.Bus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class GlobalSubscriptionManagerImpl implements GlobalSubscriptionManager {

    private static final String TAG = "GlobalSubscription";

    private final Bus bus;
    private final Map<String, Observable<?>> running = new HashMap<>();

    public GlobalSubscriptionManagerImpl(Bus bus) {
        this.bus = bus;
    }

    @Override
    public <T> ObservableTransformer<T, T> subscribeWithResult() {
        // cache() subscribes upstream on the first subscriber and never disposes it.
        return upstream -> upstream.cache();
    }

    @Override
    public <T> ObservableTransformer<T, T> subscribe() {
        return upstream -> {
            // The eager subscription below starts the source at once, and cache lets later
            // subscribers get the same values without a second run.
            Observable<T> shared = upstream.cache();
            shared.subscribe(value -> { }, error -> {
                if (CleanBaseSettings.isSubscribeLogs()) {
                    Log.d(TAG, "global subscription failed", error);
                }
                bus.publish(ERRORS, error);
            });
            return shared;
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Observable<T> createCached(String key, Observable<T> source) {
        synchronized (running) {
            Observable<T> current = (Observable<T>) running.get(key);
            if (current == null) {
                // doFinally sits before cache, so it runs once per run of the source, when it
                // completes or fails, and frees the key so the next call starts anew; until some
                // subscriber starts the source, the entry stays.
                current = source
                        .doFinally(() -> release(key))
                        .cache();
                running.put(key, current);
            }
            return current;
        }
    }

    private void release(String key) {
        synchronized (running) {
            running.remove(key);
        }
    }
}
