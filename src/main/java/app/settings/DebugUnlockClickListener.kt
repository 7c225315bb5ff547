/*
 * Each click raises debugStateHigh. Once both it and debugStateLow, which HintCountClickListener
 * raises, are at least 3, debug mode is switched on in DebugConfig and stored under
 * debug_settings.
 */
package app.settings

import android.view.View
import android.widget.Toast
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.ui.setting.SettingsActivity
import app.debug.DebugConfig

class DebugUnlockClickListener(
    private val activity: SettingsActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.debugStateHigh++
        if (activity.debugStateHigh >= 3 && activity.debugStateLow >= 3) {
            DebugConfig.enabled = true
            FenlaZoApp.instance.putBoolean("debug_settings", true)
            Toast.makeText(activity.applicationContext, "settings", Toast.LENGTH_LONG).show()
        }
    }
}
