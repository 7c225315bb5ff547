/*
 * Animator listener whose start callback only defers to the adapter's default, adding nothing.
 */
package app.coloring

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationStartListener : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
    }
}
