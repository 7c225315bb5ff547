/*
 * Shows the daily feeling guide as a bottom sheet inside a dialog. initViews logs a show event,
 * starts the sheet hidden and hideable, and wires a sheet callback and two click listeners. show
 * posts the expansion to the root view. dismiss first slides the sheet to hidden, and
 * SheetStateCallback then calls dismiss again to close the dialog.
 */
package app.daily

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welmero.newcolor.MainActivity
import happy.color.number.zen.coloring.paint.art.R
import app.base.BaseBindingDialog
import app.binding.DialogBindingBase
import app.coloring2.AnalyticsTracker

class DailyFeelingGuideDialog(activity: MainActivity) : BaseBindingDialog<DialogBindingBase>(activity) {
    var behavior: BottomSheetBehavior<ConstraintLayout>? = null

    override fun getLayoutId(): Int = R.layout.dialog_daily_feeling_guide

    override fun initViews() {
        AnalyticsTracker.logSimpleEvent("daily_feeling_guide_show")
        val sheetBehavior = BottomSheetBehavior.from((getBinding() as DialogBindingBase).constraintRoot)
        this.behavior = sheetBehavior
        // State 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet starts off screen until the
        // expansion posted by show runs.
        sheetBehavior.setState(5)
        val b = this.behavior ?: throw IllegalStateException("mBehavior")
        val callBack = SheetStateCallback(this)
        b.addBottomSheetCallback(callBack)
        val b1 = this.behavior ?: throw IllegalStateException("mBehavior")
        b1.isHideable = true
        (getBinding() as DialogBindingBase).root.setOnClickListener(DismissOnClickListener(this))
        (getBinding() as DialogBindingBase).titleText.setOnClickListener(CloseOnClickListener(this))
    }

    override fun dismiss() {
        val b = this.behavior
        if (b != null) {
            // Slide the sheet out first; the dialog closes once the sheet is hidden
            if (b.state == 5) {
                super.dismiss()
            } else {
                b.setState(5)
            }
        } else {
            // Without a behavior, for example before initViews has run, the dialog closes
            // directly.
            super.dismiss()
        }
    }

    override fun show() {
        super.show()
        // The expansion is posted to the root view rather than run inline.
        if (getBinding<DialogBindingBase?>() != null) {
            (getBinding() as DialogBindingBase).root.post(ExpandGuideSheetRunnable(this))
        }
    }
}
