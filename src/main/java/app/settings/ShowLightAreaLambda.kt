/*
 * Adapts a click on a settings item into FeedbackMailer.sendFeedbackEmail with SettingsActivity as
 * context; the item is unused.
 */
package app.settings

import app.coloring2.FeedbackMailer
import com.welmero.newcolor.ui.setting.SettingsActivity
import com.welmero.newcolor.view.ItemSettingView

class ShowLightAreaLambda(
    private val activity: SettingsActivity,
) : (ItemSettingView) -> Unit {
    override fun invoke(it: ItemSettingView) {
        FeedbackMailer.sendFeedbackEmail(
            context = activity
        )
    }
}
