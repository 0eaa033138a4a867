/*
 * Builds the animations that carry one reaction image: a horizontal drift from right to left, a
 * sine wobble around a random height, and a late fade. createAnimate plays all three together,
 * each with random timing so images do not move in step.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.livelikes

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import kotlin.math.sin

object UpvoteAnimateSet {

    fun createAnimate(view: ViewGroup, imageView: ImageView): AnimatorSet {

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(creteMoveAnimation(imageView),
                creteSinAnimation(imageView, view),
                creteFadeAnimation(imageView, view))
        return animatorSet
    }

    private fun creteFadeAnimation(imageView: ImageView, view: ViewGroup): ValueAnimator {

        val animate = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 0.3f)
        animate.startDelay = 1_550 + (1_000 * Math.random()).toLong()
        animate.duration = 1555
        animate.interpolator = LinearInterpolator()
        return animate
    }

    private fun creteMoveAnimation(imageView: ImageView): ValueAnimator {
        val screenWidth = imageView.resources.displayMetrics.widthPixels

        // translationX runs from 1.2 to -0.3 screen widths, e.g. 1296 to -324 px on a 1080 px wide
        // screen.
        val animator = ValueAnimator.ofFloat(1.2f, -0.3f)

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            imageView.translationX = screenWidth * value
        }
        animator.duration = 3500 + (1_000 * Math.random()).toLong()
        animator.interpolator = LinearInterpolator()
        return animator
    }

    private fun creteSinAnimation(imageView: ImageView, view: ViewGroup): ValueAnimator {
        // The amplitude rad is 10% to 22% of the parent height, and piStart gives each image its
        // own phase.
        val rad = 0.1 + (0.12 * Math.random())
        val maxYd = 0.45
        val dYstart = (Math.random() - 0.5) * maxYd
        // dYstart lies within ±0.225, so the baseline is 17.5% to 62.5% of the parent height, e.g.
        // 175 to 625 px when the height is 1000.
        val startT = (view.height * (0.4 + dYstart)).toFloat()
        imageView.translationY = startT
        val yAnimator = ValueAnimator.ofFloat(-Math.PI.toFloat(), Math.PI.toFloat())
        val piStart = Math.PI * Math.random()
        yAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            imageView.translationY = startT + (view.height * rad * sin(piStart + value)).toFloat()
        }
        // Two repeats give three sine cycles of 2.2 to 2.7 s each, so 6.6 to 8.1 s in all.
        yAnimator.repeatCount = 2
        yAnimator.repeatMode = ObjectAnimator.RESTART
        yAnimator.duration = (2_200 + (500 * Math.random())).toLong()
        yAnimator.interpolator = LinearInterpolator()
        return yAnimator
    }
}
