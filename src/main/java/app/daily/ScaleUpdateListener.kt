/*
 * Copies the animator's current value to both scaleX and scaleY so the view scales evenly; the
 * animator must produce Float values or the cast fails.
 */
package app.daily

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class ScaleUpdateListener(view: AppCompatTextView) : ValueAnimator.AnimatorUpdateListener {
    private val view: View = view

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        view.scaleX = scale.toFloat()
        view.scaleY = scale.toFloat()
    }
}
