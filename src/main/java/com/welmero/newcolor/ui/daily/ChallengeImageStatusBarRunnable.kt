package com.welmero.newcolor.ui.daily

import ui.util.ImageLoader

/**
 * Moves the daily challenge image list's content below the status bar.
 */
class ChallengeImageStatusBarRunnable(val activity: DailyChallengeImageActivity) : Runnable {
    override fun run() {
        // Skipped when binding or contentLayout is null.
        activity.binding?.contentLayout?.let { with(ImageLoader) { it.applyStatusBarTopMargin(activity) } }
    }
}
