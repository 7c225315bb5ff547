/*
 * Checks the date label helpers with the app's resources: the card's month, day and time, day
 * numbers without leading zeros, and month names by number and from a date string.
 */
package app.util

import com.welmero.newcolor.HostBoot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DateLabelsTest {
    @Test
    fun cardDailyListAndCalendarLabels() {
        HostBoot.createProviders()
        val context = RuntimeEnvironment.getApplication()
        // Calendar months count from zero, so 2 here gives the MAR. label.
        val millis = Calendar.getInstance().apply { set(2024, 2, 7, 9, 5, 0) }.timeInMillis
        assertEquals(Triple("MAR.", "07", "09:05"), buildDateItem(millis, context))
        assertEquals("7", trimLeadingZeros(context, "2024-03-07"))
        assertEquals("17", trimLeadingZeros(context, "2024-12-17"))
        assertEquals("Dec.", getMonthName(12, context))
        // Month 13 is out of range and yields an empty string.
        assertEquals("", getMonthName(13, context))
        assertEquals("Sep", getMonthNameFromDate(context, "2024-09-30"))
    }
}
