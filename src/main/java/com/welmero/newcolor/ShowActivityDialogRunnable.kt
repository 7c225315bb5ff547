package com.welmero.newcolor

import app.dialog.ActivityDialog

/**
 * Shows the VIP/activity promotion dialog.
 */
class ShowActivityDialogRunnable(val activity: MainActivity) : Runnable {
    override fun run() {
        // A new dialog is built on each run, and nothing here stops a second one.
        ActivityDialog(activity).show()
    }
}
