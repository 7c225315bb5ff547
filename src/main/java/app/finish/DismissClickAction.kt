/*
 * Click handler that finishes the fragment's host activity, if attached.
 */
package app.finish

import android.widget.TextView

class DismissClickAction(
    private val dialog: ColorDetailFragment
) : (TextView) -> Unit {

    override fun invoke(it: TextView) {
        dialog.activity?.finish()
    }
}
