/*
 * Click action for an ImageView that dismisses the given ActivityDialog and ignores the view.
 */
package app.dialog

import android.widget.ImageView

class SubsSuccessDismissAction(private val dialog: ActivityDialog) : Function1<ImageView, Unit> {
    override fun invoke(view: ImageView) {
        dialog.dismiss()
    }
}
