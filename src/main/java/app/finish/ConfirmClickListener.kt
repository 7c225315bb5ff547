package app.finish

import android.view.View
import app.dialog.ConfirmDialog
import happy.color.number.zen.coloring.paint.art.R

/**
 * The preview sheet's restart (kind 1) and delete (kind 2) buttons: each asks in a ConfirmDialog,
 * whose confirming button runs ResetClickListener or DeleteClickListener.
 */
class ConfirmClickListener(private val sheet: BottomSheetFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = sheet.activity
        if (kind == 1) {
            ConfirmDialog(activity, activity.getString(R.string.restart_confirm_desc), activity.getString(R.string.restart))
                .apply { listener = ResetClickListener(sheet) }.show()
        } else {
            ConfirmDialog(activity, activity.getString(R.string.delete_confirm_desc), activity.getString(R.string.delete))
                .apply { listener = DeleteClickListener(sheet) }.show()
        }
    }
}
