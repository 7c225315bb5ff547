package com.welmero.newcolor.view.calendar.manager

import org.joda.time.LocalDate

/**
 * What the daily challenge calendar shows: the week or the whole month of [selected]; [minDate] and
 * [maxDate] bound the days that count.
 */
class CalendarManager(
    val selected: LocalDate,
    var state: State,
    val minDate: LocalDate,
    val maxDate: LocalDate,
) {
    enum class State { MONTH, WEEK }

    /** Switches between the week and the month. */
    fun toggleView() {
        state = if (state == State.MONTH) State.WEEK else State.MONTH
    }

    /** The days shown, from the Monday of the first week shown to the Sunday of the last. */
    fun visibleDays(): List<LocalDate> {
        val first: LocalDate
        val last: LocalDate
        if (state == State.WEEK) {
            // Joda's day-of-week runs Monday (minimum) to Sunday (maximum).
            first = selected.dayOfWeek().withMinimumValue()
            last = selected.dayOfWeek().withMaximumValue()
        } else {
            // Widened to whole weeks. For example, a month starting on a Wednesday is shown from
            // the Monday two days earlier.
            first = selected.dayOfMonth().withMinimumValue().dayOfWeek().withMinimumValue()
            last = selected.dayOfMonth().withMaximumValue().dayOfWeek().withMaximumValue()
        }
        val days = ArrayList<LocalDate>()
        var day = first
        // Inclusive of last, so the count is always a multiple of 7.
        while (!day.isAfter(last)) {
            days.add(day)
            day = day.plusDays(1)
        }
        return days
    }
}
