/*
 * Click handler for an image view that dismisses the given slide fragment.
 */
package app.dialog

import android.widget.ImageView

class CloseSignDialogImageAction(private val dialog: SlideFragment) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        dialog.dismiss()
    }
}
