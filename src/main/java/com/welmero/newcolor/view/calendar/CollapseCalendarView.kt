package com.welmero.newcolor.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.welmero.newcolor.view.calendar.manager.CalendarManager
import com.welmero.newcolor.view.calendar.widget.DayView
import org.joda.time.LocalDate

/**
 * The daily challenge card's calendar (layout_daily_challenge_card), folding between week and
 * month: one row of seven days per week its CalendarManager shows; today is marked current and the
 * theme dates (the finished days) finished.
 */
class CollapseCalendarView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    private var manager: CalendarManager? = null
    private var themeDates: Set<LocalDate> = emptySet()

    init {
        orientation = VERTICAL
    }

    fun setThemeDate(dates: Set<LocalDate>) {
        themeDates = dates
    }

    fun init(manager: CalendarManager) {
        this.manager = manager
        populateLayout()
    }

    /** Lays the days out again, after the manager switched between week and month. */
    fun populateLayout() {
        val manager = manager ?: return
        // Rebuilds every row from scratch on each call.
        removeAllViews()
        // Read once per layout, so the today mark moves only on the next populate.
        val today = LocalDate()
        var row: LinearLayout? = null
        for ((i, day) in manager.visibleDays().withIndex()) {
            // Every seventh day starts a row. visibleDays runs Monday to Sunday, so rows are
            // always full.
            if (i % 7 == 0) {
                row = LinearLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
            }
            val dayView = DayView(context)
            dayView.text = day.dayOfMonth.toString()
            dayView.gravity = Gravity.CENTER
            // In month view, days of neighbouring months are disabled; in week view every day is
            // enabled, even across a month boundary.
            dayView.isEnabled = day.monthOfYear == manager.selected.monthOfYear || manager.state == CalendarManager.State.WEEK
            dayView.setCurrent(day == today)
            dayView.setFinished(themeDates.contains(day))
            // Equal weights split the row into seven equal columns.
            row!!.addView(dayView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
