/*
 * Expands the fragment's bottom sheet. When the fragment has no behavior yet, running this does
 * nothing.
 */
package app.finish

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Slides the preview's bottom sheet up.
 */
class ExpandSheetRunnable(val fragment: BottomSheetFragment) : Runnable {
    override fun run() {
        val behavior: BottomSheetBehavior<ConstraintLayout>? = fragment.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
