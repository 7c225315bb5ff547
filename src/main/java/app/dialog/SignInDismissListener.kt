package app.dialog

import android.content.DialogInterface
import signin.SignInItemAdapter

/** Closing a sign-in grid stops the countdowns its cells run. */
class SignInDismissListener(private val adapter: SignInItemAdapter) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Only the flag is set; the adapter's cells read it to stop.
        adapter.stopped = true
    }
}
