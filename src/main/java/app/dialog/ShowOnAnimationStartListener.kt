package app.dialog

import android.view.View
import android.view.animation.Animation

class ShowOnAnimationStartListener(private val dialog: SignInDialog) : Animation.AnimationListener {
    /**
     * Only the start event matters here. Repeat and end events do nothing.
     */
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
        dialog.binding.contentLayout.visibility = View.VISIBLE
    }

}
