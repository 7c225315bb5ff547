package app.daily

import com.haibin.calendarview.CalendarView
import com.welmero.newcolor.ui.daily.DailyChallengeActivity
import io.bidmachine.NetworkAdUnit
import io.bidmachine.ads.networks.gam_dynamic.l_2
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.utils.lazy.LazyValue

/**
 * onMonthChange always casts target to DailyChallengeActivity. In get(), type 1 needs a
 * NetworkAdUnit and any other type needs a String.
 */
internal class MonthChangeListener(
    private val target: Any,
    private val type: Int,
) : CalendarView.OnMonthChangeListener, LazyValue<Any?> {
    override fun onMonthChange(year: Int, month: Int) {
        val activity = target as DailyChallengeActivity
        // Store the shown year and month before the title is redrawn.
        activity.currentYear = year
        activity.currentMonth = month
        activity.showMonthTitle(month, year)
    }

    override fun `get`(): Any? = when (type) {
        1 -> l_2.a(target as NetworkAdUnit)
        else -> VisibilityTrackerImpl.c(target as String)
    }
}
