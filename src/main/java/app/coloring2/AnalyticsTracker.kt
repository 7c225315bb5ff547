package app.coloring2

import android.os.Bundle
import analytics.AnalyticsHost
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics events, sent through Firebase Analytics. */
object AnalyticsTracker {
    @JvmStatic
    val firebaseAnalytics: FirebaseAnalytics
        get() = AnalyticsHost.instance.analytics

    @JvmStatic
    fun logEvent(bundle: Bundle?, name: String) {
        if (AnalyticsHost.instance.isAvailable) {
            firebaseAnalytics.logEvent(name, bundle)
        }
    }

    /** An event with no parameters. */
    @JvmStatic
    fun logSimpleEvent(name: String) {
        logEvent(null, name)
    }

    /** An event about one picture: its file and the id of its source. */
    @JvmStatic
    fun logImageEvent(name: String, imagePath: String?, sourceId: String?) {
        logEvent(Bundle().apply {
            putString("path", imagePath)
            putString("id", sourceId)
        }, name)
    }

    /** A completed picture whose coloured ids, region total and finished count disagree. */
    @JvmStatic
    fun logSaveProgressException(imageId: String, colored: Int, total: Int, finished: Int) {
        logEvent(Bundle().apply {
            putString("image_id", imageId)
            putInt("colored", colored)
            putInt("total", total)
            putInt("finished", finished)
        }, "save_progress_exception")
    }

    /** A completed picture saved with no picture detail. */
    @JvmStatic
    fun logSaveImageProgressNull() {
        logSimpleEvent("save_image_progress_null")
    }
}
