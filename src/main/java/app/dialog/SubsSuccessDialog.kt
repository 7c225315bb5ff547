/*
 * Subscription success dialog with two buttons. Play dismisses it and then runs the callback
 * passed in, while close only dismisses it.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.BasePlayDialogBinding
import happy.color.number.zen.coloring.paint.art.R
import ui.util.ImageLoader

class SubsSuccessDialog(activity: FragmentActivity, toPlayCallback: () -> Unit) : BaseBindingDialog<BasePlayDialogBinding>(activity) {
    val onPlay: () -> Unit = toPlayCallback

    override fun initViews() {
        ImageLoader.setOnClickListenerDefault(binding.btnToPlay) {
            // dismiss comes first, so onPlay runs while this dialog is already closing.
            dismiss()
            onPlay()
        }
        ImageLoader.setOnClickListenerDefault(binding.ivClose) {
            dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_subs_success

}
