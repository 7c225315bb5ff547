package app.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/** An animator of the view's alpha from [from] to [to] that runs [end] when it ends; start it yourself. */
fun View.alphaAnimator(from: Float, to: Float, end: (() -> Unit)? = null): ObjectAnimator {
    // The property is named "alpha", so each frame calls setAlpha on the view.
    val animator = ObjectAnimator.ofFloat(this, "alpha", from, to)
    if (end != null) {
        animator.addListener(object : AnimatorListenerAdapter() {
            // Also runs on cancel, because Animator calls onAnimationEnd after onAnimationCancel.
            override fun onAnimationEnd(animation: Animator) = end()
        })
    }
    return animator
}
