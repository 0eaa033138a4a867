/*
 * Counts subscriptions made through connect's transformer, shared by every stream using this
 * instance, and notifies the listener when disposals bring the count back to zero.
 */
package com.valvanor.wendylive.player.data.socket

import io.reactivex.ObservableTransformer
import java.util.concurrent.atomic.AtomicInteger

class SubscriptionCounter(private val listener: EventListener) {

    private val integer = AtomicInteger(0)

    fun <T> connect(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable
                .doOnDispose {
                    val value = integer.decrementAndGet()
                    // Two subscribers disposed in turn take the count 2, 1, 0, firing onClose
                    // once.
                    if (value == 0) listener.onClose()
                }
                .doOnSubscribe { integer.incrementAndGet() }
        }
    }


    fun interface EventListener {
        fun onClose()
    }
}
