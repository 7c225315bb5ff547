package app.device

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the server sends them: "yyyy-MM-dd". */
object DateFormatUtils {
    private const val DATE_PATTERN = "yyyy-MM-dd"

    /**
     * A new formatter on every call, since SimpleDateFormat is not thread-safe; none is shared.
     */
    @JvmStatic
    fun getDateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    /** Today in the given format. */
    @JvmStatic
    fun format(format: SimpleDateFormat): String = format.format(Date())

    /** A "yyyy-MM-dd" date in another pattern: ("2024-03-07", "dd") gives "07". */
    @JvmStatic
    fun format(date: String, pattern: String): String = getDateFormat(pattern).format(getDateFormat(DATE_PATTERN).parse(date)!!)

    /** The start of a "yyyy-MM-dd" date's day in milliseconds, in the device's time zone. */
    @JvmStatic
    fun parseDate(date: String): Long = getDateFormat(DATE_PATTERN).parse(date)!!.time
}
