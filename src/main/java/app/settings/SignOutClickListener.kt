/*
 * Handles a confirmed sign-out through FirebaseUI. Failures are swallowed, and the completion
 * listener refreshes the login state of SettingsActivity whether the sign-out succeeded or failed.
 */
package app.settings

import com.firebase.ui.auth.AuthUI
import com.welmero.newcolor.ui.setting.SettingsActivity
import app.dialog.SignOutConfirmDialog

class SignOutClickListener(
    private val activity: SettingsActivity,
) : SignOutConfirmDialog.SignOutListener {
    override fun onClick() {
        AuthUI.getInstance()
            .signOut(activity)
            .addOnFailureListener(IgnoreFailureListener())
            .addOnCompleteListener(SignOutCompleteListener(activity))
    }
}
