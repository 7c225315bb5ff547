package tracking

/** The app's single attribution tracker; it exists before Adjust starts. */
class AdjustTracker private constructor() {
    companion object {
        /**
         * A synchronized lazy: one instance per process, created on first access.
         */
        val instance: AdjustTracker by lazy { AdjustTracker() }
    }
}
