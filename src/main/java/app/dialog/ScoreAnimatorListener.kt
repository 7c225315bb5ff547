/*
 * When the intro animation ends, swaps the star animation for the rating bar by fading one out and
 * the other in; start, cancel and repeat do nothing.
 */
package app.dialog

import android.animation.Animator
import android.view.View
import app.util.alphaAnimator

class ScoreAnimatorListener(val dialog: ScoreDialog) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        with(dialog) {
            binding.starAnimation.alphaAnimator(1.0f, 0.0f) {
                binding.starAnimation.visibility = View.INVISIBLE
            }.start()
            // Made visible before the fade-in so the alpha change can be seen.
            binding.ratingBar.visibility = View.VISIBLE
            binding.ratingBar.alphaAnimator(0.0f, 1.0f).start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
