/*
 * Hides the holder's overlay view by setting it GONE when an animation ends or is cancelled, and
 * ignores start and repeat. overlayView must be set before then, or the !! throws.
 */
package app.fill

import android.animation.Animator
import android.view.View

class HideViewListener(
    private val holder: OverlayHolder
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        holder.overlayView!!.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.overlayView!!.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
