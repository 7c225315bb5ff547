/*
 * Bottom sheet callback that dismisses the fragment once the sheet reaches the hidden state and
 * fades the fragment's background while the sheet slides.
 */
package app.finish

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetCallback(private val dialog: BottomSheetFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(v: View?, state: Int) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss()
    }

    override fun onSlide(v: View?, slideOffset: Float) {
        // Above the collapsed point, alpha only follows the offset upward. Otherwise alpha becomes
        // 1 plus the offset, so an offset of -0.3 gives 0.7.
        if (slideOffset > 0f && dialog.binding.rootBg.alpha < slideOffset) {
            dialog.binding.rootBg.alpha = slideOffset
        } else {
            dialog.binding.rootBg.alpha = 1 + slideOffset
        }
    }
}
