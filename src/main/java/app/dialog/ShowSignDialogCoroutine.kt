/*
 * Waits 100 ms, then shows RewardSignDialog if MainActivity.isNewUserABTest is true and SignDialog
 * otherwise. Both are built on the slide fragment's activity with a callback that ignores the
 * reward.
 */
package app.dialog

import com.welmero.newcolor.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits briefly, then shows the matching sign-in dialog on the main thread.
suspend fun showSignDialogCoroutine(dialog: SlideFragment) {
    delay(100)
    // Dialogs must be created and shown on the main thread, whatever dispatcher the caller runs
    // on.
    withContext(Dispatchers.Main) {
        if (MainActivity.isNewUserABTest) {
            RewardSignDialog(
                dialog.activity,
                onRewardCallback = { _ -> }
            ).show()
        } else {
            SignDialog(
                dialog.activity,
                onRewardCallback = { _ -> }
            ).show()
        }
    }
}
