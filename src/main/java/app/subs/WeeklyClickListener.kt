/*
 * Click handler that selects the weekly plan, index 0, on the subscription screen.
 */
package app.subs

import com.welmero.newcolor.ui.subs.SubsActivity
import com.welmero.newcolor.view.SubsItemView

class WeeklyClickListener(private val act: SubsActivity) : (SubsItemView) -> Unit {
    override fun invoke(view: SubsItemView) {
        act.selectPlan(0)
    }
}
