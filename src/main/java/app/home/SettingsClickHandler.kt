/*
 * Click callback that starts the activity only when the fragment has an activity that
 * ScreenUtils.isActivityValid accepts; otherwise the click does nothing.
 */
package app.home

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.setting.SettingsActivity
import ui.util.ScreenUtils

/**
 * Navigates to [SettingsActivity].
 */
class SettingsClickHandler(
    val homeFragment: HomeFragment,
) : (AppCompatImageView) -> Unit {

    override fun invoke(it: AppCompatImageView) {
        val activity = homeFragment.activity
        if (activity != null && ScreenUtils.isActivityValid(activity)) {
            homeFragment.startActivity(Intent(homeFragment.context, SettingsActivity::class.java))
        }
    }
}
