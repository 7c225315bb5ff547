package app.json

import android.util.Log

object LogUtil {
    /** Writes msg to logcat at the given priority (Log.VERBOSE to Log.ASSERT). */
    @JvmStatic
    fun log(priority: Int, tag: String, msg: String) {
        // No level filter is applied here; every call reaches Log.println.
        Log.println(priority, tag, msg)
    }
}
