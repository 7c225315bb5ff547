/*
 * A click handler that closes the given RewardSignDialog and ignores the clicked ImageView.
 */
package app.dialog

import android.widget.ImageView

internal class DismissImageClickAction2(private val dialog: RewardSignDialog):
    Function1<ImageView, Unit> {
    override fun invoke(p1: ImageView) {
        dialog.dismiss()
    }
}
