package app.daily

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Slides the daily feeling guide's sheet in from hidden once it is laid out (the job of
 * DeferredAction's type 0).
 */
internal class ExpandGuideSheetRunnable(private val dialog: DailyFeelingGuideDialog) : Runnable {
    override fun run() {
        // Does nothing while the dialog has no behavior.
        dialog.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
