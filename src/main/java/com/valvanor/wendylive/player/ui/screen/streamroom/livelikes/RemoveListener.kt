/*
 * Animator listener that keeps the animated image on a hardware layer while the animation runs.
 * When the animation ends or is cancelled, it removes the image from its parent and then calls the
 * optional finish callback.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.livelikes

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class RemoveListener(val view: ViewGroup,
                     val imageView: ImageView,
                     val finish: (Animator) -> Unit = {}) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
        // Not implements
    }

    override fun onAnimationStart(animation: Animator?) {
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onAnimationEnd(animation: Animator) {
        imageView.setLayerType(View.LAYER_TYPE_NONE, null)
        doAction(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        doAction(animation)
    }

    // End and cancel both call this, so the image is removed either way.
    private fun doAction(animation: Animator) {
        view.removeView(imageView)
        finish(animation)
    }
}
