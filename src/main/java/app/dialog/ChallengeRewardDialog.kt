/*
 * Reward dialog that adds two hints to the stored hint_count as soon as its views are set up,
 * before the user taps anything. Both the hint icon and the claim button only close it.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.HintClaimBinding
import happy.color.number.zen.coloring.paint.art.R
import ui.util.ImageLoader

class ChallengeRewardDialog(activity: FragmentActivity, claimAction: () -> Unit) : BaseBindingDialog<HintClaimBinding>(activity) {
    val onClaim: () -> Unit = claimAction

    override fun getLayoutId(): Int = R.layout.layout_challenge_reward_hints

    override fun initViews() {
        com.fenlazo.FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
        val hintCount = com.fenlazo.FenlaZoApp.instance.getInt("hint_count", 0)
        // Reads and then writes the count, so 3 becomes 5, and each run of initViews adds 2 more.
        com.fenlazo.FenlaZoApp.instance.putInt("hint_count", hintCount + 2)
        setOnDismissListener(DialogDismissListener(this))
        // Mode 0 makes DialogClickListener cast this dialog back to ChallengeRewardDialog and
        // dismiss it.
        binding.hintIcon.setOnClickListener(DialogClickListener(this, 0))
        ImageLoader.setOnClickListenerDefault(binding.claimButton) {
            dismiss()
        }
    }

}
