/*
 * Keeps the daily challenge screen in step with the calendar: each month change stores the year
 * and month on the activity and refreshes the month title.
 */
package app.daily

import com.haibin.calendarview.CalendarView
import com.welmero.newcolor.ui.daily.DailyChallengeActivity

/**
 * onMonthChange always casts target to DailyChallengeActivity.
 */
internal class MonthChangeListener(
    private val target: Any,
    private val type: Int,
) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        val activity = target as DailyChallengeActivity
        // ChallengeListLambda reads these fields to pick the thumbnail for the month on screen.
        activity.currentYear = year
        activity.currentMonth = month
        activity.showMonthTitle(month, year)
    }
}
