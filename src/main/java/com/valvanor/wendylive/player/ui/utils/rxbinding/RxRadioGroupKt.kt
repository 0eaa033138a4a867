@file:JvmName("RxRadioGroupKt")

package com.valvanor.wendylive.player.ui.utils.rxbinding

import android.widget.RadioGroup

/**
 * Create an observable of a RadioGroup onCheckedChanged events on this group.
 */
fun RadioGroup.checkedChanges(): InitialValueObservable<Int> {
    // Delegates so the extension and the companion call share one implementation.
    return RxRadioGroup.checkedChanges(this)
}
