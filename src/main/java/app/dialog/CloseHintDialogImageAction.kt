/*
 * Click handler for an image view that dismisses the given sign-in reward dialog.
 */
package app.dialog

import android.widget.ImageView

class CloseHintDialogImageAction(private val dialog: SignInRewardDialog) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        dialog.dismiss()
    }
}
