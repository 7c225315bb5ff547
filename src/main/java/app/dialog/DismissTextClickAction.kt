/*
 * Click handler that closes its DailyChallengeTipsDialog when the text view is tapped; it ignores
 * the view itself.
 */
package app.dialog

import androidx.appcompat.widget.AppCompatTextView

class DismissTextClickAction(
    private val dialog: DailyChallengeTipsDialog
) : Function1<AppCompatTextView, Unit> {

    override fun invoke(p1: AppCompatTextView) {
        dialog.dismiss()
    }
}
