/*
 * Animates the reset button toward a requested visibility. It does nothing if the button already
 * has that visibility. Before creating a new animator it cancels any running one, so two animators
 * never drive the same scale.
 */
package app.coloring

import android.animation.ValueAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import ui.util.ScreenUtils

class ToggleVisibilityAction(val paintFragment: PaintFragment) : (Int) -> Unit {
    override operator fun invoke(requestedState: Int) {
        val currentVisibility = paintFragment.binding?.resetScaleButton?.visibility
        if (currentVisibility == requestedState) return
        // Showing uses a spring interpolator and 600 ms. Hiding uses a cubic path and 400 ms.
        val showSpring = requestedState == View.VISIBLE
        paintFragment.animator?.apply {
            if (isRunning) cancel()
        }
        // The values run from 1 to 0 and are used only when hiding, to shrink the button. When
        // showing, the scale listener reads the fraction from 0 to 1 instead, which grows the
        // button.
        val newAnimator = ValueAnimator.ofFloat(1f, 0f)
        paintFragment.animator = newAnimator
        newAnimator.interpolator = if (showSpring) {
            ScreenUtils.getInterpolator()
        } else {
            PathInterpolatorCompat.create(0.5f, 0f, 0.4f, 1f)
        }
        paintFragment.animator?.duration = if (showSpring) 600L else 400L
        paintFragment.animator?.addUpdateListener(ScaleAnimatorUpdateListener(paintFragment, showSpring))
        // The visibility listener is told the direction, so it can update the view when the
        // animation starts or ends.
        paintFragment.animator?.addListener(PaintVisibilityListener(paintFragment, showSpring))
        paintFragment.animator?.start()
    }
}
