/*
 * Each click raises debugStateLow, the second of the two counters that the debug gate checks
 * against 3.
 */
package app.settings

import android.view.View
import com.welmero.newcolor.ui.setting.SettingsActivity

class HintCountClickListener(
    private val activity: SettingsActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.debugStateLow++
    }
}
