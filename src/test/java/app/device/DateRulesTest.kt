/*
 * Checks the date helpers: whole calendar days between two times, the today check, parsing and
 * formatting of year-month-day server dates, and days since install from the stored install time.
 */
package app.device

import app.coloring2.InstallDays
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.HostBoot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import utils.TimeUtils
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DateRulesTest {
    /**
     * Months here are 1-based while Calendar's are 0-based; seconds are zeroed, but milliseconds
     * keep the current clock's value.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long =
        Calendar.getInstance().apply { set(year, month - 1, day, hour, minute, 0) }.timeInMillis

    @Test
    fun daysCountCalendarDayBoundaries() {
        // Two minutes apart across midnight count as one day, nearly 24 hours within one day count
        // as none, and 2024 is a leap year, so the next New Year is 366 days on.
        assertEquals(1, DateUtil.daysBetween(at(2024, 3, 7, 23, 59), at(2024, 3, 8, 0, 1)))
        assertEquals(0, DateUtil.daysBetween(at(2024, 3, 7, 0, 1), at(2024, 3, 7, 23, 59)))
        assertEquals(366, DateUtil.daysBetween(at(2024, 1, 1, 12, 0), at(2025, 1, 1, 1, 0)))
        assertTrue(TimeUtils.isToday(System.currentTimeMillis()))
        assertFalse(TimeUtils.isToday(System.currentTimeMillis() - 24 * 60 * 60 * 1000L))
    }

    @Test
    fun serverDatesParseAndFormat() {
        // Both sides are divided by 1000 because at() leaves the current milliseconds in place.
        assertEquals(at(2024, 3, 7, 0, 0) / 1000, DateFormatUtils.parseDate("2024-03-07") / 1000)
        assertEquals("07", DateFormatUtils.format("2024-03-07", "dd"))
        assertEquals("03", DateFormatUtils.format("2024-03-07", "MM"))
    }

    @Test
    fun installDaysCountFromTheStoredInstallTime() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        // The startup stores its own install time on a worker thread: let it, then put the test's.
        val deadline = System.currentTimeMillis() + 20_000
        while (FenlaZoApp.instance.getLong("user_installed_time", 0L) == 0L && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // Three days before now must count as 3.
        FenlaZoApp.instance.putLong("user_installed_time", System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L)
        assertEquals(3, InstallDays.daysSinceInstall())
    }
}
