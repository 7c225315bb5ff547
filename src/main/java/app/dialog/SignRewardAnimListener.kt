/*
 * Reveals SignInDialog's content layout as soon as its animation starts; the end and repeat
 * callbacks do nothing.
 */
package app.dialog

import android.view.View
import android.view.animation.Animation

class SignRewardAnimListener(val dialog: SignInDialog) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        with(dialog) {
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

}
