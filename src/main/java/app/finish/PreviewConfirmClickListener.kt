package app.finish

import android.view.View
import app.dialog.ConfirmDialog
import happy.color.number.zen.coloring.paint.art.R

/**
 * The preview sheet's reset (kind 1) and delete (kind 2) buttons: each asks first, and the
 * confirm dialog's action button runs ResetClickListener or DeleteClickListener.
 */
class PreviewConfirmClickListener(private val dialog: BottomSheetFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = dialog.context
        // Any kind other than 1 is treated as delete, for both the texts and the action.
        val confirm = if (kind == 1) {
            ConfirmDialog(dialog.activity, context.getString(R.string.preview_reset_desc), context.getString(R.string.preview_reset))
        } else {
            ConfirmDialog(dialog.activity, context.getString(R.string.preview_delete_desc), context.getString(R.string.preview_delete))
        }
        // The listener is set before show, so the action button is already wired when the dialog
        // appears.
        confirm.listener = if (kind == 1) ResetClickListener(dialog) else DeleteClickListener(dialog)
        confirm.show()
    }
}
