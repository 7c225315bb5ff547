/*
 * Measures how much screen is left below the share dialog's bottom row. When that is under 100
 * pixels, it gives the content sw_45dp side margins, and then it makes the content visible.
 */
package app.finish

import android.view.View
import android.view.ViewGroup
import app.binding.ShareResultBaseBinding
import happy.color.number.zen.coloring.paint.art.R
import ui.util.ScreenUtils

/**
 * Gives the share content side margins when little room is left below it, then shows it.
 */
class FitShareContentRunnable(val m: ShareDialog) : Runnable {
    override fun run() {
        val location = IntArray(2)
        (m.binding as ShareResultBaseBinding).llBottom.getLocationOnScreen(location)
        // The room below is the screen height minus the row's top on screen minus the row's
        // height. For example, 2000 − 1800 − 150 = 50, which is under 100, so the margins are set.
        if (ScreenUtils.getScreenHeight() - location[1] - (m.binding as ShareResultBaseBinding).llBottom.height < 100) {
            val params = (m.binding as ShareResultBaseBinding).clContent.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = m.activity.resources.getDimension(R.dimen.sw_45dp).toInt()
            params.rightMargin = params.leftMargin
            (m.binding as ShareResultBaseBinding).clContent.layoutParams = params
        }
        (m.binding as ShareResultBaseBinding).clContent.visibility = View.VISIBLE
    }
}
