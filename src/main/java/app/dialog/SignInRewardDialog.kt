/*
 * Sign-in reward dialog with a hint-focused schedule: days 1, 2, 4, 5 and 6 add 1, 2, 2, 3 and 3
 * hints, day 3 grants one hour of free hints and day 7 stores a 24-hour end time and posts
 * SignRewardEvent. Each initViews run logs the day, picks the day-7 or count layout, applies the
 * reward and posts the entrance.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.RewardDialogBaseBinding
import app.coloring2.AnalyticsTracker
import app.event.SignRewardEvent
import ui.util.setOnClickListenerDefault
import com.fenlazo.FenlaZoApp
import happy.color.number.zen.coloring.paint.art.R
import org.greenrobot.eventbus.EventBus

class SignInRewardDialog(override val activity: FragmentActivity, val day: Int) : BaseBindingDialog<RewardDialogBaseBinding>(activity) {

    /**
     * One hour in milliseconds, multiplied by 24 for the day-7 window (86,400,000 ms).
     */
    val freeHintDuration = 60 * 60 * 1000

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int = R.layout.layout_dialog_sign_reward

    override fun initViews() {
        AnalyticsTracker
        val bundle = Bundle()
        bundle.putInt("day", day)
        AnalyticsTracker.logEvent(bundle, "sign_in_reward")

        // Only day 7 uses the dedicated reward layout; every other value, even one outside 1..7,
        // shows the count text and hint layout.
        if (day == 7) {
            binding.rewardSevenLayout.visibility = View.VISIBLE
            binding.countText.visibility = View.GONE
            binding.rewardHintLayout.visibility = View.GONE
        } else {
            binding.rewardSevenLayout.visibility = View.GONE
            binding.countText.visibility = View.VISIBLE
            binding.rewardHintLayout.visibility = View.VISIBLE
        }

        // Rewards are applied each time initViews runs, with no record here of a day already
        // claimed; an unmatched day leaves the image and count text unset.
        when (day) {
            1 -> {
                binding.rewardImage.setImageResource(R.drawable.ic_hint_1_sign)
                FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                val hintCount = FenlaZoApp.instance.getInt("hint_count", DEFAULT_INDEX)
                FenlaZoApp.instance.putInt("hint_count", hintCount + 1)
                binding.countText.text = "X1"
            }

            2 -> {
                binding.rewardImage.setImageResource(R.drawable.ic_hint_2_sign)
                FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                val hintCount = FenlaZoApp.instance.getInt("hint_count", DEFAULT_INDEX)
                // Adds to whatever total is stored, e.g. 5 hints become 7; the default 0 applies
                // when nothing is stored yet.
                FenlaZoApp.instance.putInt("hint_count", hintCount + 2)
                binding.countText.text = "X2"
            }

            3 -> {
                binding.rewardImage.setImageResource(R.drawable.ic_hint_free_sign)
                // The label joins the digit with the localized hour string instead of a fixed
                // suffix.
                binding.countText.text = "1 ${hostActivity.getString(R.string.hour)}"
                // Overwrites the end time with now plus one hour, so a window still running is not
                // extended.
                FenlaZoApp.instance.putLong("hint_free_end_time", System.currentTimeMillis() + freeHintDuration)
            }

            4 -> {
                binding.rewardImage.setImageResource(R.drawable.ic_hint_2_sign)
                FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                val hintCount = FenlaZoApp.instance.getInt("hint_count", DEFAULT_INDEX)
                FenlaZoApp.instance.putInt("hint_count", hintCount + 2)
                binding.countText.text = "X2"
            }

            5 -> {
                binding.rewardImage.setImageResource(R.drawable.ic_hint_3_sign)
                FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                val hintCount = FenlaZoApp.instance.getInt("hint_count", DEFAULT_INDEX)
                FenlaZoApp.instance.putInt("hint_count", hintCount + 3)
                binding.countText.text = "X3"
            }

            6 -> {
                binding.rewardImage.setImageResource(R.drawable.ic_hint_3_sign)
                FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                val hintCount = FenlaZoApp.instance.getInt("hint_count", DEFAULT_INDEX)
                FenlaZoApp.instance.putInt("hint_count", hintCount + 3)
                binding.countText.text = "X3"
            }

            7 -> {
                binding.rewardImage.setImageResource(R.drawable.ic_hint_7_sign)
                // No count text is set because it is hidden for day 7; the window ends 24 hours
                // from now and the posted event tells subscribers.
                FenlaZoApp.instance.putLong("sign_7_end_time", System.currentTimeMillis() + freeHintDuration * 24)
                EventBus.getDefault().post(SignRewardEvent())
            }
        }
        // Posted so the entrance starts once the content view is attached and measured.
        binding.contentLayout.post(SignInRewardEnterRunnable(this))

        binding.closeImage.setOnClickListenerDefault(CloseHintDialogImageAction(this))
        binding.getButtonText.setOnClickListenerDefault(CloseHintDialogTextAction(this))
    }

}
