/*
 * Stores each frame's Int value in the shared IntRef, so its holder can read the latest radius,
 * and applies it as the card's corner radius.
 */
package app.coloring

import android.animation.ValueAnimator

import kotlin.jvm.internal.Ref

class RadiusAnimatorUpdateListener(
    val radius: Ref.IntRef,
    val paintFragment: PaintFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an Int animator, such as one from ofInt.
        radius.element = animation.animatedValue as Int
        paintFragment.binding?.radiusCard?.radius = radius.element.toFloat()
    }
}
