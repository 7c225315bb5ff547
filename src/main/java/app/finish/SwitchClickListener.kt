/*
 * Handles a click by calling the fragment's showShareDialog with true.
 */
package app.finish

import android.view.View

internal class SwitchClickListener(
    private val fragment: ColorDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showShareDialog(true)
    }
}
