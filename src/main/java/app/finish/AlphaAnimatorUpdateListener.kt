/*
 * Copies each frame's animated value into the alpha of the detail screen's divider, so a running
 * animator fades it in or out.
 */
package app.finish

import android.animation.ValueAnimator

internal class AlphaAnimatorUpdateListener(
    private val fragment: ColorDetailFragment
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The animator must be built with float values, because the unchecked cast throws for any
     * other value type. When the binding or the divider is null, the frame is skipped.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        fragment.binding?.dividerView?.alpha = alpha
    }
}
