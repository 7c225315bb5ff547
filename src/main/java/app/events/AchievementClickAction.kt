/*
 * Opens the achievements screen when the mine tab's medal image is tapped. The tapped view itself
 * is not used.
 */
package app.events

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import com.welmero.newcolor.ui.ach.AchActivity

/** The mine tab's medal button opens the achievements. */
class AchievementClickAction(private val fragment: MineFragment) : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        fragment.startActivity(Intent(fragment.context, AchActivity::class.java))
    }
}
