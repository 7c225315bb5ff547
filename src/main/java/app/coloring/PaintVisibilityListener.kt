/*
 * Animator listener that toggles the fragment's reset-scale button. When visible is true, the
 * button is shown as the animation starts, but only while the fragment is added; when false, it
 * becomes GONE at the animation's end.
 */
package app.coloring

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class PaintVisibilityListener(private val fragment: PaintFragment, private val visible: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!visible) {
            fragment.binding?.resetScaleButton?.visibility = View.GONE
        }
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        if (visible && fragment.isAdded) {
            fragment.binding?.resetScaleButton?.visibility = View.VISIBLE
        }
    }
}
