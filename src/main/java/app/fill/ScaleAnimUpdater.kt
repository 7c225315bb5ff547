/*
 * On each frame, passes the previous and current animated fractions to translateByDistance, then
 * stores the current fraction in the shared lastCount for the next frame.
 */
package app.fill

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

internal class ScaleAnimUpdater(
    private val targetCenter: PathScaleView.TargetCenter,
    private val owner: PathScaleView,
    private val lastCount: Ref.FloatRef
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.translateByDistance(lastCount.element, animation.animatedFraction, targetCenter)
        lastCount.element = animation.animatedFraction
    }
}
