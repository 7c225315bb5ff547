/*
 * Each click builds a fresh HintLightAreaDialog and attaches HintAreaClickListener before showing
 * it, so the settings icon is refreshed from the dialog's callback.
 */
package app.settings

import android.view.View
import app.dialog.HintLightAreaDialog
import com.welmero.newcolor.ui.setting.SettingsActivity

class OpenSettingsDialogClickListener(
    private val activity: SettingsActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        HintLightAreaDialog(activity).also {
            it.listener = HintAreaClickListener(activity)
        }.show()
    }
}
