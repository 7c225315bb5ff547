/*
 * Click handler for a text view that dismisses the given sign-in reward dialog.
 */
package app.dialog

import android.widget.TextView

class CloseHintDialogTextAction(private val dialog: SignInRewardDialog) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        dialog.dismiss()
    }
}
