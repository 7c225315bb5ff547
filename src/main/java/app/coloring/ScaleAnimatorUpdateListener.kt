/*
 * Scales the reset button on each animation frame. It uses either the fraction or the animated
 * Float value, as the caller chooses.
 */
package app.coloring

import android.animation.ValueAnimator

class ScaleAnimatorUpdateListener(
    val paintFragment: PaintFragment,
    val useFraction: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // animatedFraction runs from 0 toward 1, while animatedValue follows the animator's own
        // values.
        val scale = if (useFraction) {
            animator.animatedFraction
        } else {
            animator.animatedValue as Float
        }

        // Frames that arrive after the fragment is detached are ignored.
        if (paintFragment.isAdded) {
            paintFragment.binding?.resetScaleButton?.scaleX = scale
            paintFragment.binding?.resetScaleButton?.scaleY = scale
        }
    }
}
