package com.welmero.newcolor.ui.subs

import android.view.View
import happy.color.number.zen.coloring.paint.art.R

import ui.util.ImageLoader

/**
 * Moves the subscription screen's top image below the status bar.
 */
class SubsTopImageStatusBarRunnable(val activity: SubsActivity) : Runnable {
    /**
     * The image is found by R.id.iv_top under the root; with no such view, no margin is set.
     */
    override fun run() {
        // Skipped when binding or topImage is null.
        activity.binding?.root?.findViewById<View>(R.id.iv_top)?.let { with(ImageLoader) { it.applyStatusBarTopMargin(activity) } }
    }
}
