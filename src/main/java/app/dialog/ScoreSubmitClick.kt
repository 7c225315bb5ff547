/*
 * Handles the score dialog's submit tap by routing on the dialog's rating.
 */
package app.dialog

import androidx.appcompat.widget.AppCompatTextView
import app.coloring2.AnalyticsTracker
import app.coloring2.FeedbackMailer
import app.util.rateApp
import com.blankj.utilcode.util.ToastUtils
import happy.color.number.zen.coloring.paint.art.R

class ScoreSubmitClick(val dialog: ScoreDialog) : (AppCompatTextView) -> Unit{

    override fun invoke(it: AppCompatTextView) {
        with(dialog) {
            val activity = dialog.hostActivity
            // A rating of zero or less shows a toast and keeps the dialog open; up to 4.0 opens
            // the feedback email, above it opens the rating flow, e.g. 4.0 emails and 4.5 rates.
            if (rating <= 0.0f) {
                ToastUtils.showShort(activity.getString(R.string.please_select_the_score))
            } else {
                AnalyticsTracker.logSimpleEvent("score_dialog_click")
                if (rating <= 4.0f) {
                    FeedbackMailer.sendFeedbackEmail(activity)
                } else {
                    activity.rateApp()
                }
                dialog.dismiss()
            }
        }
    }

}
