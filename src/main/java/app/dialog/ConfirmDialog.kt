/*
 * Shows a message with a caller-chosen cancel label and reports back through ConfirmListener;
 * tapping the backdrop or the confirm button only closes the dialog, while the cancel button
 * closes it and then notifies the listener.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.ConfirmDialogBindingBase
import ui.util.setOnClickListenerDefault
import happy.color.number.zen.coloring.paint.art.R

class ConfirmDialog(activity: FragmentActivity, val message: String, val cancel: String) :
    BaseBindingDialog<ConfirmDialogBindingBase>(activity) {

    /**
     * Optional callback; when null, the cancel button still dismisses without notifying anyone.
     */
    var listener : ConfirmListener? = null

    override fun getLayoutId(): Int = R.layout.layout_dialog_confirm

    override fun initViews() {
        binding.cancelButton.text = cancel
        binding.messageText.text = message

        binding.rootLayout.setOnClickListenerDefault { dismiss() }
        binding.confirmButton.setOnClickListenerDefault { dismiss() }
        binding.cancelButton.setOnClickListenerDefault {
            dismiss()
            listener?.onClick()
        }
    }

    interface ConfirmListener {
        fun onClick()
    }
}
