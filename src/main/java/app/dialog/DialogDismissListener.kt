/*
 * Calls owner.onClaim() on every dismissal, however the dialog was closed.
 */
package app.dialog

import android.content.DialogInterface

class DialogDismissListener(val owner: ChallengeRewardDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        owner.onClaim()
    }

}
