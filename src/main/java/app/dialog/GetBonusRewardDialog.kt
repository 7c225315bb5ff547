/*
 * Shows a reward popup whose glow icon spins without stopping while the popup is open. initViews
 * chooses between an image reward, which Glide loads from the entity's thumbnail, and a counted
 * reward shown as a plus count, and it wires the close icon to dismiss. dismiss stops the spin
 * before it closes the dialog.
 */
package app.dialog

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.HintImageBindingBase
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.RewardPicEntity
import happy.color.number.zen.coloring.paint.art.R

class GetBonusRewardDialog(
    activity: FragmentActivity,
    val rewardEntity: RewardPicEntity
) : BaseBindingDialog<HintImageBindingBase>(
    activity
) {
    override fun getLayoutId(): Int {
        return R.layout.layout_get_bonus_reward
    }

    override fun initViews() {
        // Pivots on the view's centre; one full turn takes 12 seconds and repeats until dismiss
        // clears it.
        val rotateAnimation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 12000
        rotateAnimation.repeatCount = Animation.INFINITE
        getBinding<HintImageBindingBase>().lightIcon.startAnimation(rotateAnimation)
        // Only the exact type string IMAGE shows a picture; any other type falls to the count
        // layout, so count 5 shows +5.
        if (rewardEntity.type == "IMAGE") {
            getBinding<HintImageBindingBase>().hintImage.visibility = View.VISIBLE
            getBinding<HintImageBindingBase>().hintIcon.visibility = View.GONE
            getBinding<HintImageBindingBase>().hintCountText.visibility = View.GONE
            Glide.with(activity).load(rewardEntity.image?.thumbnail)
                .into(getBinding<HintImageBindingBase>().hintImage)
        } else {
            getBinding<HintImageBindingBase>().hintImage.visibility = View.GONE
            getBinding<HintImageBindingBase>().hintIcon.visibility = View.VISIBLE
            getBinding<HintImageBindingBase>().hintCountText.visibility = View.VISIBLE
            getBinding<HintImageBindingBase>().hintCountText.text = "+${rewardEntity.count}"
        }
        getBinding<HintImageBindingBase>().closeIcon.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        // Any failure while clearing the animation is swallowed so the dialog still closes.
        try {
            getBinding<HintImageBindingBase>().lightIcon.clearAnimation()
        } catch (_: Exception) {
        }
        super.dismiss()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
