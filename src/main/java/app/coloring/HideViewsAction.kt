/*
 * Hides the loading overlay. When shouldFadeIn is false, it also stops the loading hint animation
 * and hides its text right away.
 */
package app.coloring

import android.view.View

class HideViewsAction(val paintFragment: PaintFragment) : () -> Unit {
    override operator fun invoke() {
        paintFragment.binding?.loadingLayout?.setVisibility(View.GONE)
        if (!paintFragment.shouldFadeIn) {
            val hintAnimator = paintFragment.loadingTextAnimator
            if (hintAnimator != null) {
                // Stop the hint loop
                hintAnimator.running = false
                hintAnimator.handler.removeCallbacks(hintAnimator.tickRunnable)
            }
            paintFragment.binding?.loadingText?.setVisibility(View.GONE)
        }
    }
}
