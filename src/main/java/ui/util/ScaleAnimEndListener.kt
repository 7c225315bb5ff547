/*
 * Adapts a nullable end callback to Animation.AnimationListener: only the end runs it, and with a
 * null callback the listener does nothing.
 */
package ui.util

import android.view.animation.Animation

/** Runs endFunc when a scale animation ends. */
class ScaleAnimEndListener(private val endFunc: (() -> Unit)?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        endFunc?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
