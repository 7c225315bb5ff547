/*
 * Grows an animated circle: each frame reads the integer animated value as the radius, rebuilds
 * the path around the fixed center and redraws both views.
 */
package app.fill

import android.animation.ValueAnimator
import android.graphics.Path
import com.welmero.newcolor.view.paint.FillColorLayout

internal class PathCircleUpdateListener(
    private val animator: ValueAnimator,
    private val circle: PaintCircle,
    private val layout: FillColorLayout,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an Int-valued animator; any other type throws ClassCastException.
        circle.radius = (animator.animatedValue as Int).toFloat()
        circle.path.reset()
        circle.path.addCircle(
            circle.centerX,
            circle.centerY,
            circle.radius,
            Path.Direction.CW
        )
        layout.mEditView.invalidate()
        layout.postInvalidate()
    }
}
