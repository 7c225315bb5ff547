/*
 * Adapts a click on an image view into closing SettingsActivity; the clicked view is ignored.
 */
package app.settings

import androidx.appcompat.widget.AppCompatImageView
import com.welmero.newcolor.ui.setting.SettingsActivity

class FinishActivityLambda(private val activity: SettingsActivity) : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        activity.finish()
    }
}
