package ui.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs startFunc when an animator starts and endFunc when it ends. */
class AnimatorEndListener(
    private val endFunc: (() -> Unit)?,
    private val startFunc: (() -> Unit)?
) : AnimatorListenerAdapter() {
    /**
     * Either function may be null, and a null one does nothing.
     */
    override fun onAnimationStart(animation: Animator) {
        startFunc?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        endFunc?.invoke()
    }
}
