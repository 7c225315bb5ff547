/*
 * Turns timestamps and date strings into short display labels: localized month names from string
 * resources, a zero-padded day, and HH:mm time. buildDateItem reads the fields from a Calendar
 * itself, while the string-based helpers let DateFormatUtils.format extract one field by pattern
 * and then map it. Month-number input uses the "_short_2" resources and "MM" date-string input
 * uses the "_short" ones, so the two paths can give different labels for the same month.
 */
package app.util

import android.content.Context
import kotlin.jvm.internal.ClassReference
import app.device.DateFormatUtils
import happy.color.number.zen.coloring.paint.art.R
import java.util.Calendar
import java.util.Date

@JvmField
val EMPTY_ARRAY = arrayOf<ClassReference>()


/**
 * currentTime is in milliseconds, as u_time is stored. Fields are read in the Calendar's default
 * time zone.
 */
fun buildDateItem(currentTime: Long, context: Context): Triple<String, String, String> {
    val date = Date(currentTime)
    val cal = Calendar.getInstance()
    cal.time = date
    // Calendar.MONTH is zero-based, so adding 1 gives the 1..12 range the when branches expect;
    // March is read as 2 and becomes 3.
    val month = cal.get(Calendar.MONTH) + 1
    val day = cal.get(Calendar.DAY_OF_MONTH)
    // HOUR_OF_DAY is 0..23, so 9:05 in the evening gives "21:05" and 9:05 in the morning gives
    // "09:05".
    val hhmm = String.format("%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))

    val mm = when (month) {
        1 -> context.getString(R.string.January_short_2)
        2 -> context.getString(R.string.February_short_2)
        3 -> context.getString(R.string.March_short_2)
        4 -> context.getString(R.string.April_short_2)
        5 -> context.getString(R.string.May_short_2)
        6 -> context.getString(R.string.June_short_2)
        7 -> context.getString(R.string.July_short_2)
        8 -> context.getString(R.string.August_short_2)
        9 -> context.getString(R.string.September_short_2)
        10 -> context.getString(R.string.October_short_2)
        11 -> context.getString(R.string.November_short_2)
        12 -> context.getString(R.string.December_short_2)
        else -> ""
    }

    // Pads the day to two digits: 7 becomes "07", and 15 stays "15".
    val dd = if (day < 10) "0$day" else "$day"

    // uppercase() uses the invariant locale rather than the device locale. The Triple holds month,
    // day and time in that order.
    return Triple(mm.uppercase(), dd, hhmm)
}


/**
 * The context parameter is not used. removePrefix drops only one leading "0", so "05" becomes "5"
 * and "10" stays "10".
 */
fun trimLeadingZeros(context: Context, date: String): String {

    return DateFormatUtils.format(date, "dd").removePrefix("0")
}


/**
 * Takes a 1-based month number; any value outside 1..12, including 0, returns an empty string.
 */
fun getMonthName(month: Int, context: Context): String {
    return when (month) {
        1 -> context.getString(R.string.January_short_2)
        2 -> context.getString(R.string.February_short_2)
        3 -> context.getString(R.string.March_short_2)
        4 -> context.getString(R.string.April_short_2)
        5 -> context.getString(R.string.May_short_2)
        6 -> context.getString(R.string.June_short_2)
        7 -> context.getString(R.string.July_short_2)
        8 -> context.getString(R.string.August_short_2)
        9 -> context.getString(R.string.September_short_2)
        10 -> context.getString(R.string.October_short_2)
        11 -> context.getString(R.string.November_short_2)
        12 -> context.getString(R.string.December_short_2)
        else -> ""
    }
}

/**
 * Matches only the exact two-digit strings "01" to "12"; any other output from
 * DateFormatUtils.format returns an empty string.
 */
fun getMonthNameFromDate(context: Context, date: String): String {
    val format = DateFormatUtils.format(date, "MM")
    return when (format) {
        "01" -> context.getString(R.string.January_short)
        "02" -> context.getString(R.string.February_short)
        "03" -> context.getString(R.string.March_short)
        "04" -> context.getString(R.string.April_short)
        "05" -> context.getString(R.string.May_short)
        "06" -> context.getString(R.string.June_short)
        "07" -> context.getString(R.string.July_short)
        "08" -> context.getString(R.string.August_short)
        "09" -> context.getString(R.string.September_short)
        "10" -> context.getString(R.string.October_short)
        "11" -> context.getString(R.string.November_short)
        "12" -> context.getString(R.string.December_short)
        else -> ""
    }
}
