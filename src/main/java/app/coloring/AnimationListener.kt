/*
 * Listens to the fragment's enter animation. On start the thumbnail becomes fully opaque, on end
 * the fragment is marked done and notified, and repeat and cancel are ignored.
 */
package app.coloring

import android.animation.Animator

class AnimationListener(
    val host: PaintFragment,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        val binding = host.binding
        val view = binding?.thumbImage
        view?.alpha = 1.0f
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val fragment = host
        // The flag is set first, so onEnterAnimationDone already sees it as true.
        fragment.enterAnimationDone = true
        fragment.onEnterAnimationDone()
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
