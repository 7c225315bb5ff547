/*
 * When HintLightAreaDialog invokes this listener, it reads the stored hint_light_area value, or 0
 * if none is saved, and refreshes the settings icon with it.
 */
package app.settings

import app.dialog.HintLightAreaDialog
import com.welmero.newcolor.ui.setting.SettingsActivity
import com.fenlazo.FenlaZoApp

class HintAreaClickListener(
    private val activity: SettingsActivity,
) : HintLightAreaDialog.HintOptionListener {
    override fun onClick() {
        activity.updateHintLightIcon(
            FenlaZoApp.instance.getInt(
                "hint_light_area",
                0
            )
        )
    }
}
