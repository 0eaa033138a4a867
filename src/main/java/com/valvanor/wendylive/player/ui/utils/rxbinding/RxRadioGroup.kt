/*
 * Holds static RxJava bindings for a RadioGroup. One emits the checked-id changes; the other
 * returns a Consumer that checks an id, or clears the selection when given -1.
 */
package com.valvanor.wendylive.player.ui.utils.rxbinding

import android.support.annotation.CheckResult
import android.widget.RadioGroup

import io.reactivex.functions.Consumer

class RxRadioGroup private constructor() {
    /**
     * Throws on construction, so the class only serves as a holder for its companion functions.
     */
    init {
        throw AssertionError("No instances.")
    }

    companion object {
        /**
         * Create an observable of a RadioGroup onCheckedChanged events on `view`.
         */
        @CheckResult
        fun checkedChanges(view: RadioGroup): InitialValueObservable<Int> {
            return RadioGroupCheckedChangeObservable(view)
        }

        @CheckResult
        fun checked(view: RadioGroup): Consumer<in Int> {
            return Consumer { value ->
                when (value) {
                    -1 -> view.clearCheck()
                    else -> view.check(value)
                }
            }
        }
    }
}
