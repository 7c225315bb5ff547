/*
 * Closes the feeling guide dialog on click; the sheet slides out first.
 */
package app.daily

import android.view.View

internal class CloseOnClickListener(private val dialog: DailyFeelingGuideDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
