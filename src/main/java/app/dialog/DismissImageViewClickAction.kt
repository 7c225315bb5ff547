/*
 * Click handler that dismisses the given SignInDialog when its image view is tapped.
 */
package app.dialog

import android.widget.ImageView

class DismissImageViewClickAction(
    private val dialog: SignInDialog
) : Function1<ImageView, Unit> {

    override fun invoke(p1: ImageView) {
        dialog.dismiss()
    }
}
