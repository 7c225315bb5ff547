/*
 * Tips dialog for the daily challenge: it loads a thumbnail from a URL with Glide, can fade its
 * content in, and closes from either of two buttons.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.ChallengeDialogBindingBase
import ui.util.setOnClickListenerDefault
import com.bumptech.glide.Glide
import com.welmero.newcolor.ui.daily.DailyChallengeActivity
import happy.color.number.zen.coloring.paint.art.R

class DailyChallengeTipsDialog(
    activity: DailyChallengeActivity,
    val thumbUrl: String,
    val animate: Boolean,
) : BaseBindingDialog<ChallengeDialogBindingBase>(activity) {

    /**
     * Exposes the DailyChallengeActivity argument as the base class's FragmentActivity property.
     */
    override val activity: FragmentActivity = activity

    companion object {
        const val DEFAULT_COUNT = 0
    }

    override fun getLayoutId(): Int = R.layout.layout_dialog_daily_challenge_tips

    override fun initViews() {
        setCancelable(true)

        Glide.with(hostActivity).load(thumbUrl).into(binding.challengeImage)

        if (animate) {
            // Posted so the fade runs after the layout is attached; alpha is zeroed first so the
            // animation goes from 0 to 1 rather than from the current value.
            binding.contentLayout.post { binding.contentLayout.alpha = 0f; binding.contentLayout.animate().alpha(1f).start() }
        }

        binding.btnContinue.setOnClickListenerDefault(DismissTextClickAction(this))
        binding.closeButton.setOnClickListenerDefault { dismiss() }
    }
}
