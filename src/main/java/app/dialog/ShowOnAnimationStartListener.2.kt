package app.dialog

import android.view.View
import android.view.animation.Animation

/**
 * Shows the list container as soon as an animation starts, so it does not appear before the
 * animation runs.
 */
class ShowOnAnimationStartListener(private val dialog: RewardSignDialog) :
    Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) {
        dialog.binding.listContainer.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(p0: Animation?) {
    }

    override fun onAnimationRepeat(p0: Animation?) {
    }

}
