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
}
