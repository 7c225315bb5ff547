package app.events

import ui.util.ImageLoader
import ui.util.ScreenUtils

import android.view.View

/**
 * Sets the mine tab's settings bar below the status bar and shows it.
 */
class MineToolbarStatusBarRunnable(val m: MineFragment) : Runnable {
    /**
     * The status bar height is read from the activity, so nothing is done while the fragment is
     * detached.
     */
    override fun run() {
        // Both steps run only while the fragment is attached. A null binding or settings
        // bar skips them.
        m.activity?.let { activity ->
            m.binding?.settingsBar?.rootLayout?.let { l ->
                ImageLoader.setTopMargin(ScreenUtils.getStatusBarHeight(activity), l)
            }
            // Made visible after its top margin clears the status bar.
            m.binding?.settingsBar?.rootLayout?.visibility = View.VISIBLE
        }
    }
}
