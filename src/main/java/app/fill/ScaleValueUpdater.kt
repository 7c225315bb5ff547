/*
 * On each frame, scales the owner around the target center to the animated value, then translates
 * using the previous and current fractions.
 */
package app.fill

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

internal class ScaleValueUpdater(
    private val targetCenter: PathScaleView.TargetCenter,
    private val owner: PathScaleView,
    private val lastCount: Ref.FloatRef
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale: Float = animation.animatedValue as Float
        // A frame whose value equals the current scale returns early, so lastCount is not
        // advanced.
        if (scale == owner.mCurrentScale) {
            return
        }
        owner.scaleAround(scale, targetCenter)
        owner.translateByDistance(lastCount.element, animation.animatedFraction, targetCenter)
        lastCount.element = animation.animatedFraction
    }
}
