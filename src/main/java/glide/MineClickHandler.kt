/*
 * Click action for the mine tab. It switches MainActivity to the tab matching the clicked view's
 * id, then logs the main_mine_click analytics event.
 */
package glide

import androidx.constraintlayout.widget.ConstraintLayout
import com.welmero.newcolor.MainActivity
import app.coloring2.AnalyticsTracker

class MineClickHandler(val activity: MainActivity) : (ConstraintLayout) -> Unit {
    override fun invoke(view: ConstraintLayout) {
        val id = view.id
        val lifecycle = MainActivity.hasAchievement
        activity.switchTab(id)

        val analytics = AnalyticsTracker.firebaseAnalytics
        app.coloring2.AnalyticsTracker.logSimpleEvent("main_mine_click")
    }
}
