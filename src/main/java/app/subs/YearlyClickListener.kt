/*
 * Click handler that selects the yearly plan, index 2, on the subscription screen.
 */
package app.subs

import com.welmero.newcolor.ui.subs.SubsActivity
import com.welmero.newcolor.view.SubsItemView

class YearlyClickListener(private val act: SubsActivity) : (SubsItemView) -> Unit {
    override fun invoke(view: SubsItemView) {
        act.selectPlan(2)
    }
}
