package com.welmero.newcolor.ui.collection

import ui.util.ImageLoader

/**
 * Moves the collection detail's back button below the status bar.
 */
class CollectionBackStatusBarRunnable(val activity: CollectionDetailActivity) : Runnable {
    /**
     * Uses ImageLoader's shared extension, so this screen's margin matches the others.
     */
    override fun run() {
        // Nothing happens if binding or the back button is null.
        activity.binding?.backButton?.let { with(ImageLoader) { it.applyStatusBarTopMargin(activity) } }
    }
}
