package ui.util

import android.view.animation.Animation

/** Runs startFunc when a view animation starts and endFunc when it ends. */
class AnimationListener(
    private val endFunc: (() -> Unit)?,
    private val startFunc: (() -> Unit)?
) : Animation.AnimationListener {
    /**
     * A null startFunc makes this callback do nothing.
     */
    override fun onAnimationStart(animation: Animation) {
        startFunc?.invoke()
    }

    override fun onAnimationEnd(animation: Animation) {
        endFunc?.invoke()
    }

    /**
     * Repeats need no callback; the interface still requires the override.
     */
    override fun onAnimationRepeat(animation: Animation) {}
}
