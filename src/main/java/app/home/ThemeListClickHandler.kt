/*
 * Click callback that acts only when the fragment has an activity that ScreenUtils.isActivityValid
 * accepts; it then hides the dot view and starts ThemeListActivity, and otherwise does nothing.
 */
package app.home

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.theme.ThemeListActivity
import ui.util.ScreenUtils

/**
 * Navigates to [ThemeListActivity]. Also hides the dot toolbar icon.
 */
class ThemeListClickHandler(
    val homeFragment: HomeFragment,
) : (AppCompatImageView) -> Unit {

    override fun invoke(it: AppCompatImageView) {
        val activity = homeFragment.activity
        if (activity != null && ScreenUtils.isActivityValid(activity)) {
            // The null-checked chain skips the hide when the binding or tabInclude is null, but
            // the activity still starts.
            homeFragment.binding?.tabInclude?.dotTool2View?.visibility = View.GONE
            homeFragment.startActivity(
                Intent(homeFragment.context, ThemeListActivity::class.java),
            )
        }
    }
}
