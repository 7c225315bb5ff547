/*
 * Passes a dismiss event on to the wrapped ChallengeImageDialog's own onDismiss; "this." is needed
 * because the parameter named dialog hides the field.
 */
package app.dialog

import android.content.DialogInterface

class DismissListener(private val dialog: ChallengeImageDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        this.dialog.onDismiss()
    }
}
