/*
 * Opens the settings screen when the mine tab's settings image is tapped. The tapped view is
 * passed in but not used.
 */
package app.events

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import com.welmero.newcolor.ui.setting.SettingsActivity

/** The mine tab's settings button opens the settings. */
class SettingsClickAction(private val fragment: MineFragment) : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        fragment.startActivity(Intent(fragment.context, SettingsActivity::class.java))
    }
}
