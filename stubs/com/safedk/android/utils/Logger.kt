// Stand-in for the SafeDK ad-monitoring SDK's logger (not served): writes to logcat.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
