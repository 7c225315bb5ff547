/*
 * Click handler that selects the monthly plan, index 1, on the subscription screen.
 */
package app.subs

import com.welmero.newcolor.ui.subs.SubsActivity
import com.welmero.newcolor.view.SubsItemView

class MonthlyClickListener(private val act: SubsActivity) : (SubsItemView) -> Unit {
    override fun invoke(view: SubsItemView) {
        act.selectPlan(1)
    }
}
