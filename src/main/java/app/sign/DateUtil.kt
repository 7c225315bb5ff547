package app.sign

import com.welmero.newcolor.db.AppDatabase2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The sign-in calendar's days: today as yyyy-MM-dd, and marking it signed. */
object DateUtil {
    /**
     * A new formatter is made for each call. Locale.US keeps the date digits ASCII, so today's key
     * matches what markSigned stores.
     */
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** Marks today's sign-in entry signed; run off the main thread (Room). */
    fun signToday() {
        AppDatabase2.getInstance().getDatabase().signInDao().markSigned(today())
    }
}
