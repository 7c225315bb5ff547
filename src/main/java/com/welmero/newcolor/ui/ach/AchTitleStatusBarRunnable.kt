package com.welmero.newcolor.ui.ach

import ui.util.ImageLoader

/**
 * Moves the achievement list's title below the status bar.
 */
class AchTitleStatusBarRunnable(val a: AchActivity) : Runnable {
    override fun run() {
        // Does nothing while the binding or the title layout is null.
        a.binding?.titleLayout?.let { with(ImageLoader) { it.applyStatusBarTopMargin(a) } }
    }
}
