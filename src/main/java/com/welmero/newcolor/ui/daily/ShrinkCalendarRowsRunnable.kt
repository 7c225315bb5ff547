package com.welmero.newcolor.ui.daily

import happy.color.number.zen.coloring.paint.art.R

import ui.util.ScreenUtils

/**
 * Once per activity, shrinks the calendar rows when the calendar does not fit above the screen
 * bottom.
 */
class ShrinkCalendarRowsRunnable(val activity: DailyChallengeActivity) : Runnable {
    override fun run() {
        // The flag makes this adjustment run only once per activity; later runs do
        // nothing.
        if (!activity.calendarAdjusted) {
            // Set before measuring, so the check is not repeated even when no shrink is needed.
            activity.calendarAdjusted = true
            val calendarView = activity.binding.calendarView
            val screenHeight = ScreenUtils.getScreenHeight()
            val location = IntArray(2)
            // Measured on screen, so location[1] is comparable with the screen height.
            calendarView.getLocationOnScreen(location)
            // Pixels left between the calendar's bottom edge and the screen bottom, e.g.
            // screen 2000, top 1500, height 420 leaves 80, which takes the smaller rows.
            val bottomSpace = screenHeight - (calendarView.height + location[1])
            // Shrink the calendar rows when little room is left below the calendar.
            if (bottomSpace <= 100) {
                // Set to a fixed sw_30dp height; nothing here restores the larger rows.
                activity.binding.calendarView
                    .setCalendarItemHeight(activity.resources.getDimensionPixelSize(R.dimen.sw_30dp))
            }
            bottomSpace.toString()
        }
    }
}
