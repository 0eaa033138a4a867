package com.valvanor.wendylive.player.ui.utils.rxbinding

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * An observable of a view's state: a subscriber first gets the current value, then the changes.
 */
abstract class InitialValueObservable<T> : Observable<T>() {

  override fun subscribeActual(observer: Observer<in T>) {
    subscribeListener(observer)
    observer.onNext(getInitialValue())
  }

  protected abstract fun subscribeListener(observer: Observer<in T>)

  protected abstract fun getInitialValue(): T
}
