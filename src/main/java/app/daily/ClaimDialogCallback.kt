/*
 * Shows one of two reward dialogs on the fragment's activity when the daily adapter reports a
 * state. false opens the reward dialog, and its callback stores a flag keyed "_3" plus the current
 * year-month. true logs an analytics event and opens the image dialog, whose completion stores the
 * "_7" flag and the month-finished flag. Both paths then rebind adapter item 0.
 */
package app.daily

import app.coloring2.AnalyticsTracker
import app.coloring2.YearMonthUtil
import app.dialog.ChallengeImageDialog
import app.dialog.ChallengeRewardDialog
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.bean.LibraryBean

class ClaimDialogCallback(private val fragment: DailyFragment) : DailyAdapter.StateListener {
    override fun onStateChanged(state: Boolean) {
        // If the fragment has no activity, neither dialog is shown and no flag is written.
        fragment.activity?.let {
            if (!state) {
                ChallengeRewardDialog(it) {
                    FenlaZoApp.instance
                        .putBoolean("is_challenge_reward_received_3" + YearMonthUtil.currentYearMonth(), true)
                    // Item 0 is rebound only after the flag is stored.
                    fragment.dailyAdapter.notifyItemChanged(0)
                }.show()
            } else {
                AnalyticsTracker.logSimpleEvent("daily_challenge_7_claim")
                ChallengeImageDialog(it,{ _: LibraryBean? ->
                    // Picking an image needs no handling here
                },
                    {
                        FenlaZoApp.instance
                            .putBoolean(
                                "is_challenge_reward_received_7" + YearMonthUtil.currentYearMonth(),
                                true
                            )
                        // The month's challenge is finished: its picture joins the challenge picture list.
                        FenlaZoApp.instance
                            .putBoolean("is_current_month_challenge_finished" + YearMonthUtil.currentYearMonth(), true)
                        fragment.dailyAdapter.notifyItemChanged(0)
                    }, fragment.challengeBean).show()
            }
        }
    }
}
