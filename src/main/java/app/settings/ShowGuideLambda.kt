/*
 * Adapts a click on a settings item into the rateApp extension call on SettingsActivity; the item
 * is ignored.
 */
package app.settings

import app.util.rateApp
import com.welmero.newcolor.ui.setting.SettingsActivity
import com.welmero.newcolor.view.ItemSettingView

class ShowGuideLambda(
    private val activity: SettingsActivity,
) : (ItemSettingView) -> Unit {
    override fun invoke(it: ItemSettingView) {
        activity.rateApp()
    }
}
