/*
 * Click action that only switches MainActivity to the tab matching the clicked view's id, with no
 * analytics and no other state change.
 */
package glide

import androidx.constraintlayout.widget.ConstraintLayout
import com.welmero.newcolor.MainActivity

class ViewClickHandler(private val activity: MainActivity) : (ConstraintLayout) -> Unit {
    override fun invoke(view: ConstraintLayout) {
        val viewId = view.id
        val onResume: Boolean = MainActivity.hasAchievement
        activity.switchTab(viewId)
    }
}
