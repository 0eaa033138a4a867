package com.github.norvorio.utils.bus;

import android.util.Log;

import com.github.norvorio.presentationlayer.app.CleanBaseSettings;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * In-memory event bus. Every value published to a queue reaches every subscriber of that queue at
 * the time of publishing; nothing is kept for later subscribers. Values are delivered on the
 * publishing thread.
 */
public class Bus {

    private static final String TAG = "Bus";

    private final ConcurrentMap<Queue<?>, Subject<Object>> subjects = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Observable<T> queue(Queue<T> queue) {
        return (Observable<T>) subject(queue);
    }

    public <T> void publish(Queue<T> queue, T value) {
        if (CleanBaseSettings.isRxBusLogs()) {
            Log.d(TAG, "publish " + queue + ": " + value);
        }
        subject(queue).onNext(value);
    }

    private Subject<Object> subject(Queue<?> queue) {
        Subject<Object> subject = subjects.get(queue);
        if (subject == null) {
            Subject<Object> created = PublishSubject.create().toSerialized();
            subject = subjects.putIfAbsent(queue, created);
            if (subject == null) {
                subject = created;
            }
        }
        return subject;
    }
}
