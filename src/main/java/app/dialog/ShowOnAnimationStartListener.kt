package app.dialog

import android.view.View
import android.view.animation.Animation

/**
 * Shows a dialog's content as soon as an animation starts, so it does not appear before the
 * animation runs: RewardSignDialog's list container, or SignInDialog's content layout.
 */
class ShowOnAnimationStartListener(private val content: () -> View) :
    Animation.AnimationListener {
    constructor(dialog: RewardSignDialog) : this({ dialog.binding.listContainer })

    constructor(dialog: SignInDialog) : this({ dialog.binding.contentLayout })

    override fun onAnimationStart(p0: Animation?) {
        content().visibility = View.VISIBLE
    }

    override fun onAnimationEnd(p0: Animation?) {
    }

    override fun onAnimationRepeat(p0: Animation?) {
    }

}
