package utils

import app.device.DateUtil

/**
 * Two times on the same day are 0 days apart.
 */
object TimeUtils {
    /** Whether the time falls on today's calendar day, in the device's time zone. */
    @JvmStatic
    fun isToday(millis: Long): Boolean = DateUtil.daysBetween(millis, System.currentTimeMillis()) == 0
}
