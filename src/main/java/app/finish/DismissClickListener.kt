/*
 * Handles a click by calling the fragment's showShareDialog with false.
 */
package app.finish

import android.view.View

internal class DismissClickListener(
    private val fragment: ColorDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showShareDialog(false)
    }
}
