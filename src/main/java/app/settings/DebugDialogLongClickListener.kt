/*
 * Long-press handler that opens DebugFragment only after debugStateHigh and debugStateLow on
 * SettingsActivity have each reached 3; the press is consumed either way.
 */
package app.settings

import android.view.View
import app.debug.DebugFragment
import com.welmero.newcolor.ui.setting.SettingsActivity

class DebugDialogLongClickListener(
    private val activity: SettingsActivity,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (activity.debugStateHigh >= 3 && activity.debugStateLow >= 3) {
            DebugFragment(activity).show()
        }
        return true
    }
}
