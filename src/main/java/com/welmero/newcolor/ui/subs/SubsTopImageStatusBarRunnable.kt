package com.welmero.newcolor.ui.subs

import ui.util.ImageLoader

/**
 * Moves the subscription screen's top image below the status bar.
 */
class SubsTopImageStatusBarRunnable(val activity: SubsActivity) : Runnable {
    override fun run() {
        // Skipped when binding or topImage is null.
        activity.binding?.topImage?.let { with(ImageLoader) { it.applyStatusBarTopMargin(activity) } }
    }
}
