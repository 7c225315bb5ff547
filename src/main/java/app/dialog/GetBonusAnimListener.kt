/*
 * Animation listener that makes the SignInRewardDialog's content layout visible as soon as the
 * animation starts; it ignores the end and repeat callbacks.
 */
package app.dialog

import android.view.View
import android.view.animation.Animation
import app.binding.RewardDialogBaseBinding

class GetBonusAnimListener(
    private val owner: SignInRewardDialog
) : Animation.AnimationListener {

    override fun onAnimationStart(p0: Animation?) {
        owner.getBinding<RewardDialogBaseBinding>().contentLayout.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(p0: Animation?) {}

    override fun onAnimationRepeat(p0: Animation?) {}
}
