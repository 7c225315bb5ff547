package tracker

/** Notes when the paint screen was last asked for, by any of its openers. */
class ColorPageTracker private constructor() {
    /** Time of the last start, in ms; 0 before any. */
    var lastStartTime = 0L
        private set

    fun onStartColorPage() {
        // Wall-clock ms: intervals measured from it shift when the device clock changes.
        lastStartTime = System.currentTimeMillis()
    }

    companion object {
        private val tracker by lazy { ColorPageTracker() }

        @JvmStatic
        fun getInstance() = tracker
    }
}
