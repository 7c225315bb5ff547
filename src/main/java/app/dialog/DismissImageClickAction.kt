/*
 * Click handler that dismisses its PopupDialog when the image is tapped.
 */
package app.dialog

import android.widget.ImageView

class DismissImageClickAction(
    private val dialog: PopupDialog
) : Function1<ImageView, Unit> {

    override fun invoke(p1: ImageView) {
        dialog.dismiss()
    }
}
