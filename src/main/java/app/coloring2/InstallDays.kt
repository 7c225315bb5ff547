package app.coloring2

import app.device.DateUtil
import com.fenlazo.FenlaZoApp

object InstallDays {
    /** Calendar days since the app was installed: 0 on the day of install. */
    @JvmStatic
    fun daysSinceInstall(): Int {
        val now = System.currentTimeMillis()
        // With no stored install time, now is used for both ends, giving 0.
        return DateUtil.daysBetween(FenlaZoApp.instance.getLong("user_installed_time", now), now)
    }
}
