/*
 * A callable action that hides the given layout by setting it to View.GONE.
 */
package glide

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class HideViewAction(private val view: ConstraintLayout) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
