/*
 * Click action for an ImageView that dismisses the given SignDialog and ignores the view.
 */
package app.dialog

import android.widget.ImageView

class SignInCloseAction(private val dialog: SignDialog) : Function1<ImageView, Unit> {
    override fun invoke(view: ImageView) {
        dialog.dismiss()
    }
}
