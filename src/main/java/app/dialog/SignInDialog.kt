/*
 * Shows and grants the sign-in reward for a day from 1 to 7: each initViews run logs the day,
 * switches between the day-7 view and the count views, writes that day's reward into FenlaZoApp
 * storage and sets the icon and label. Rewards are hint counts, a theme flag, timed free hints, or
 * on day 7 an all-themes flag plus a 24-hour end time announced through EventBus.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingDialog
import app.binding.RewardDialogBinding
import app.coloring2.AnalyticsTracker
import app.event.SignRewardEvent
import ui.util.setOnClickListenerDefault
import com.fenlazo.FenlaZoApp
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SignInDialog(override val activity: FragmentActivity, val day: Int) : BaseBindingDialog<RewardDialogBinding>(activity) {

    /**
     * Set only for day 2, right after the theme flag is stored.
     */
    var themeUnlocked = false

    /**
     * One hour in milliseconds (3,600,000) as an Int; the multiples used below, up to 24 hours
     * (86,400,000), still fit before being added to the Long clock.
     */
    val freeHintDuration = 60 * 60 * 1000

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int = R.layout.layout_dialog_sign_reward_2

    override fun initViews() {
        AnalyticsTracker
        val bundle = Bundle()
        bundle.putInt("day", day)
        AnalyticsTracker.logEvent(bundle, "sign_in_reward")

        // Day 7 shows its own reward view and hides the count label and hint row; any other value,
        // including days outside 1..7, shows them.
        if (day == 7) {
            binding.rewardSeven.visibility = View.VISIBLE
            binding.countLabel.visibility = View.GONE
            binding.rewardHint.visibility = View.GONE
        } else {
            binding.rewardSeven.visibility = View.GONE
            binding.countLabel.visibility = View.VISIBLE
            binding.rewardHint.visibility = View.VISIBLE
        }

        // Each branch adds to stored values, so running initViews again for the same day grants
        // the reward again; a day outside 1..7 matches no branch and grants nothing.
        when (day) {
            1 -> {
                binding.rewardIcon.setImageResource(R.drawable.ic_hint_1_sign)
                FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                val hintCount = FenlaZoApp.instance.getInt("hint_count", DEFAULT_INDEX)
                // Read-modify-write of the stored total, e.g. 3 stored hints become 4; with
                // nothing stored the default 0 becomes 1.
                FenlaZoApp.instance.putInt("hint_count", hintCount + 1)
                binding.countLabel.text = "Hint X1"
            }
            2 -> {
                binding.rewardIcon.setImageResource(R.drawable.ic_sign_d2)
                FenlaZoApp.instance.putBoolean("sign_unlock_theme_1", true)
                binding.countLabel.text = "Theme X1"
                themeUnlocked = true
            }

            3 -> {
                binding.rewardIcon.setImageResource(R.drawable.ic_hint_2_sign)
                FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                val hintCount = FenlaZoApp.instance.getInt("hint_count", DEFAULT_INDEX)
                FenlaZoApp.instance.putInt("hint_count", hintCount + 2)
                binding.countLabel.text = "Hint X2"
            }

            4 -> {
                binding.rewardIcon.setImageResource(R.drawable.ic_sign_d4)
                FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                val hintCount = FenlaZoApp.instance.getInt("hint_count", DEFAULT_INDEX)
                FenlaZoApp.instance.putInt("hint_count", hintCount + 4)
                // The reward loading runs in a new MainScope on the IO dispatcher, separate from
                // the lifecycleScope coroutine that starts it.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    MainScope().launch(Dispatchers.IO) { LoadImgRewardCoroutine().loadImgReward() }
                }
                binding.countLabel.text = "Pic&Hint X4"
            }

            5 -> {
                binding.rewardIcon.setImageResource(R.drawable.ic_hint_free_sign)
                binding.countLabel.text = "1h"
                // Sets rather than extends the free-hint end: now plus one hour, replacing any
                // earlier end time.
                FenlaZoApp.instance.putLong("hint_free_end_time", System.currentTimeMillis() + freeHintDuration)
            }

            6 -> {
                binding.rewardIcon.setImageResource(R.drawable.ic_hint_free_sign)
                binding.countLabel.text = "2h"
                // Two hours, 7,200,000 ms from now, again overwriting any stored end time.
                FenlaZoApp.instance.putLong("hint_free_end_time", System.currentTimeMillis() + freeHintDuration * 2)
            }

            7 -> {
                FenlaZoApp.instance.putBoolean("sign_unlock_theme_all", true)
                binding.rewardIcon.setImageResource(R.drawable.ic_sign_d7)
                // 24 × 3,600,000 = 86,400,000 ms, so this reward ends one day from now;
                // subscribers of SignRewardEvent are then notified.
                FenlaZoApp.instance.putLong("sign_7_end_time", System.currentTimeMillis() + freeHintDuration * 24)
                EventBus.getDefault().post(SignRewardEvent())
            }
        }


        // Posted so the entrance runs after the content view has been laid out.
        binding.contentLayout.post(SignInEnterRunnable(this))

        binding.bgImage.setOnClickListenerDefault(DismissImageViewClickAction(this))
        binding.getLabel.setOnClickListenerDefault { dismiss() }
    }

}
