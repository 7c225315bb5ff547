package app.coloring2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This month as "yyyy-MM", the suffix of the keys kept per month (the challenge gifts). */
object YearMonthUtil {
    /**
     * Locale.US keeps the digits ASCII, so the keys match whatever the device language.
     */
    fun currentYearMonth(): String = SimpleDateFormat("yyyy-MM", Locale.US).format(Date())
}
