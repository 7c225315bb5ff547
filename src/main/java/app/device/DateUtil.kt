package app.device

import java.util.Calendar

object DateUtil {
    /** Calendar days from start to end in the device's time zone: 23:59 to 00:01 the next day is 1. */
    @JvmStatic
    fun daysBetween(start: Long, end: Long): Int {
        val from = startOfDay(start)
        val to = startOfDay(end)
        // Rounding absorbs daylight-saving days: 23 or 25 hours give 0.96 or 1.04, both rounding
        // to 1.
        return Math.round((to.timeInMillis - from.timeInMillis) / (24 * 60 * 60 * 1000.0)).toInt()
    }

    /**
     * Uses the default time zone, so day boundaries follow the device.
     */
    private fun startOfDay(millis: Long): Calendar = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
