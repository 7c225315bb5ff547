/*
 * Click action for the daily tab. It switches MainActivity to the clicked view's tab and, on the
 * first click, records a per-day clicked flag in app storage and hides the divider. It then logs
 * an analytics event and may open the daily feeling guide once.
 */
package glide

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.daily.DailyFeelingGuideDialog
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.MainActivity
import app.coloring2.AnalyticsTracker
import app.device.DateFormatUtils
import java.text.SimpleDateFormat

class DailyClickHandler(
    private val activity: MainActivity
) : (ConstraintLayout) -> Unit {

    override fun invoke(view: ConstraintLayout) {
        val viewId = view.id
        val onResume: Boolean = MainActivity.hasAchievement

        activity.switchTab(viewId)

        // The activity flag limits the storage write and divider hiding to the first click per
        // activity instance.
        if (!activity.isDailyFolderShown) {
            activity.isDailyFolderShown = true

            val lazyInstance = FenlaZoApp.instance
            val instance = FenlaZoApp.instance
            // Appending the date in yyyyMMdd form gives a new key each calendar day, so the
            // clicked flag is tracked per day.
            val dateKey = DateFormatUtils.format(SimpleDateFormat("yyyyMMdd"))
            instance.put("is_daily_tag_clicked$dateKey", true)

            activity.binding.divider.visibility = View.GONE
        }

        val analyticsTracker = AnalyticsTracker.firebaseAnalytics

        app.coloring2.AnalyticsTracker.logSimpleEvent("main_daily_click")

        // Runs only while the guide flag is still set and newStyle2 is on. Clearing the flag first
        // keeps repeat clicks from opening another dialog.
        if (activity.isDailyFeelGuideShown && MainActivity.newStyle2) {
            activity.isDailyFeelGuideShown = false

            val manager = FenlaZoApp.instance
            FenlaZoApp.instance.put("daily_feeling_guide", true)

            val binding = activity.binding
            // The dialog is posted to show 300 ms later, after the current click handling returns.
            binding.descText.postDelayed({ DailyFeelingGuideDialog(activity).show() }, 300L)
        }
    }
}
