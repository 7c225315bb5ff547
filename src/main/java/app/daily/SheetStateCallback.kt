/*
 * Bottom sheet callback for the feeling guide dialog. It fades the frame container as the sheet
 * slides and closes the dialog once the sheet is hidden.
 */
package app.daily

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.DialogBindingBase

internal class SheetStateCallback(private val dialog: DailyFeelingGuideDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val p = dialog
        // Offsets run from -1 when hidden to 0 when collapsed, so in that range alpha is offset +
        // 1; for example, -0.4 gives 0.6.
        if (slideOffset > 0.0f && (p.getBinding() as DialogBindingBase).frameContainer.alpha < slideOffset) {
            (p.getBinding() as DialogBindingBase).frameContainer.alpha = slideOffset
        } else {
            (p.getBinding() as DialogBindingBase).frameContainer.alpha = slideOffset + 1.0f
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // State 5 is STATE_HIDDEN; dismiss then reaches the branch that really closes the dialog.
        if (newState == 5) {
            dialog.dismiss()
        }
    }
}
