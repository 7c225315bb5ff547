/*
 * Two-choice confirmation dialog. Tapping the root layout or the first text only dismisses it. The
 * second text dismisses it and then calls listener. Because listener is optional and set after
 * construction, a null listener makes the confirm tap just close the dialog.
 */
package app.dialog

import app.binding.BaseTitleBinding
import ui.util.setOnClickListenerDefault
import com.welmero.newcolor.ui.setting.SettingsActivity
import happy.color.number.zen.coloring.paint.art.R

class SignOutConfirmDialog(activity: SettingsActivity) : app.base.BaseBindingDialog<BaseTitleBinding>(activity) {

    override fun getLayoutId() = R.layout.layout_dialog_sign_out_confirm

    var listener: SignOutListener? = null

    override fun initViews() {
        binding.clRoot.setOnClickListenerDefault {
            this@SignOutConfirmDialog.dismiss()
        }

        binding.tvFirst.setOnClickListenerDefault {
            this@SignOutConfirmDialog.dismiss()
        }

        binding.tvSecond.setOnClickListenerDefault {
            this@SignOutConfirmDialog.dismiss()
            listener?.onClick()
        }
    }

    fun interface SignOutListener {
        fun onClick()
    }
}
