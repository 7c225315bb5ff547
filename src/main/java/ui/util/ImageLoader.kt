/*
 * Helpers for one-shot view animations, click listeners and top-margin changes. The alpha and
 * scale helpers configure a view Animation and attach a listener wrapping the caller's callbacks.
 * Unless start is false, they start it on the view before returning it. The interpolated fade uses
 * a property animator instead and returns nothing. Click helpers funnel into
 * setOnClickListenerWithDelay, which records a delay tag and wires the handler.
 */
package ui.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat

object ImageLoader {

    fun animateAlpha(
        view: View,
        float: Float = 0f,
        float1: Float = 1f,
        duration: Long,
        startOffset: Long? = null,
        fillAfter: Boolean = false,
        start: Boolean = true,
        startFunc: (() -> Unit)? = null,
        endFunc: (() -> Unit)? = null
    ): AlphaAnimation {

        // Fades from float to float1, 0 to 1 by default. With start = false the caller must start
        // the returned animation itself.
        val tiep = AlphaAnimation(float, float1)
        tiep.duration = duration
        tiep.fillAfter = fillAfter
        // startOffset is applied only when given; otherwise the Animation default stays.
        startOffset?.let {
            tiep.startOffset = it
        }
        tiep.setAnimationListener(AnimationListener(endFunc, startFunc))
        if (start)
            view.startAnimation(tiep)
        return tiep
    }

    fun animateAlphaInterpolated(
        view: ConstraintLayout,
        float: Float = 0f,
        float1: Float = 1f,
        duration: Long,
        interpolator: android.view.animation.Interpolator = PathInterpolatorCompat.create(0.1f, 0.3f, 0.2f, 1.0f),
        endFunc: (() -> Unit)? = null
    ) {
        // Animates the view's real alpha property, so the final value persists after the animator
        // ends, unlike an AlphaAnimation without fillAfter.
        val animator = ObjectAnimator.ofFloat(view, "alpha", float, float1).also {
            it.addListener(
                AnimatorEndListener(endFunc, null)
            )
        }
        // A repeatCount of 0 plays the fade exactly once.
        animator.repeatCount = 0
        animator.duration = duration
        animator.interpolator = interpolator
        animator.start()
    }

    /** The click helpers below, for callers that pass the view. */
    fun <T : View> setOnClickListenerDefault(view: T, invoke: (T) -> Unit) {
        // Forwards to the top-level extension of the same name, which uses a delay of 300.
        view.setOnClickListenerDefault(invoke)
    }

    fun animateScale(
        view: View,
        fromXDelta: Float,
        toXDelta: Float,
        fromYDelta: Float,
        toYDelta: Float,
        px: Float,
        py: Float,
        startOffset: Long? = null,
        duration: Long,
        start: Boolean = true,
        interpolator: android.view.animation.Interpolator? = null,
        endFunc: (() -> Unit)? = null
    ): ScaleAnimation {
        // fromXDelta through toYDelta are passed as ScaleAnimation's start and end scale factors,
        // and px, py as pivots relative to the view's own size; e.g. 0.5f, 0.5f scales about its
        // centre.
        val tiep = ScaleAnimation(
            fromXDelta,
            toXDelta,
            fromYDelta,
            toYDelta,
            Animation.RELATIVE_TO_SELF,
            px,
            Animation.RELATIVE_TO_SELF,
            py
        )
        tiep.duration = duration
        // With fillAfter false, the view snaps back to its original scale once the animation ends.
        tiep.fillAfter = false
        // Without an interpolator the animation keeps its default one.
        interpolator?.let {
            tiep.interpolator = interpolator
        }
        startOffset?.let {
            tiep.startOffset = it
        }
        tiep.setAnimationListener(ScaleAnimEndListener(endFunc))
        if (start)
            view.startAnimation(tiep)
        return tiep
    }

    fun <T : View> T.applyStatusBarTopMargin(activity: Activity) {
        // The status-bar height is added to the existing margin, so each call stacks another
        // height.
        if (ScreenUtils.hasStatusBarSpace(activity)) {
            val layoutParams =
                this.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val top = layoutParams.topMargin
                layoutParams.topMargin = top + ScreenUtils.getStatusBarHeight(context)
            }
            // Reassigning the params requests a new layout; non-margin params are reassigned
            // unchanged.
            this.layoutParams = layoutParams
        }
    }

    fun setTopMargin(top: Int, view: View) {
        val layoutParams =
            view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Unlike applyStatusBarTopMargin, this replaces the top margin instead of adding to
            // it.
            layoutParams.topMargin = top
        }
        view.layoutParams = layoutParams
    }

}

inline fun <T : View> T.setOnClickListenerWithDelay(
    delay: Long,
    crossinline invoke: (T) -> Unit
) {
    // Tag key under which the click interval is stored
    this.setTag(1123461123, delay)
    // The cast to T holds because the clicked view is this receiver; crossinline is required since
    // invoke runs inside the listener lambda.
    this.setOnClickListener {
        invoke(it as T)
    }
}

inline fun <T : View> T.setOnClickListenerDefault(
    crossinline invoke: (T) -> Unit
) {
    // Fixes the delay at 300 for every default click listener.
    return setOnClickListenerWithDelay(300, invoke)
}
