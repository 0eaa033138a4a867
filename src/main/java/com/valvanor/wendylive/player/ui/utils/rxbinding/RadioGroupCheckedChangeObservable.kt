package com.valvanor.wendylive.player.ui.utils.rxbinding

import android.widget.RadioGroup

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * The checked id of a radio group (-1 for none): the current one, then each change. Subscribe on
 * the main thread; disposing removes the listener.
 */
internal class RadioGroupCheckedChangeObservable(private val view: RadioGroup) : InitialValueObservable<Int>() {

  override fun subscribeListener(observer: Observer<in Int>) {
    val listener = Listener(view, observer)
    view.setOnCheckedChangeListener(listener)
    observer.onSubscribe(listener)
  }

  override fun getInitialValue(): Int = view.checkedRadioButtonId

  private class Listener(
      private val view: RadioGroup,
      private val observer: Observer<in Int>
  ) : MainThreadDisposable(), RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
      if (!isDisposed) {
        observer.onNext(checkedId)
      }
    }

    override fun onDispose() {
      view.setOnCheckedChangeListener(null)
    }
  }
}
