/*
 * ImageView click handler written as a function object; it dismisses the score dialog.
 */
package app.dialog

import android.widget.ImageView

class DismissScoreImageClick(val dialog: ScoreDialog) :  (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        dialog.dismiss()
    }

}
