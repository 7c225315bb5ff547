package com.welmero.newcolor.ui.daily

import ui.util.ImageLoader

/**
 * Moves the daily challenge image list's content below the status bar.
 */
class ChallengeImageStatusBarRunnable(val activity: DailyChallengeImageActivity) : Runnable {
    /**
     * The margin goes on clRoot, so all of the content moves down.
     */
    override fun run() {
        // Skipped when binding or clRoot is null.
        activity.binding?.clRoot?.let { with(ImageLoader) { it.applyStatusBarTopMargin(activity) } }
    }
}
