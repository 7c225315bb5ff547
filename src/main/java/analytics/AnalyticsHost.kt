package analytics

import app.device.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

/** Holds the app's Firebase Analytics instance. */
class AnalyticsHost private constructor() {
    /** Whether events can be sent: Firebase is part of this build. */
    val isAvailable = true

    /**
     * Created on first use from the application, so the application must already be set by then.
     */
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(AppContext.application) }

    companion object {
        /**
         * The lazy delegate is synchronized, so there is one instance per process.
         */
        val instance: AnalyticsHost by lazy { AnalyticsHost() }
    }
}
