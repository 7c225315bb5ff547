/*
 * Closes the feeling guide dialog when its root view is clicked; the sheet slides out first.
 */
package app.daily

import android.view.View

internal class DismissOnClickListener(private val dialog: DailyFeelingGuideDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
