/*
 * Click listener that dismisses the given ChallengeImageDialog and ignores which view was tapped.
 */
package app.dialog

import android.view.View

class DialogDismissClickListener(private val dialog: ChallengeImageDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
