/*
 * Handles a tap on the calendar collapse icon. It toggles the calendar manager, lays out the
 * collapsing calendar again, then stores month mode on the adapter and sets the arrow icon to
 * match.
 */
package app.daily

import android.widget.ImageView
import com.welmero.newcolor.view.calendar.manager.CalendarManager
import happy.color.number.zen.coloring.paint.art.R

internal class CalendarDateListener(
    private val manager: CalendarManager,
    private val holder: DailyAdapter.ChallengeCardHolder,
    private val owner: DailyAdapter,
) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        manager.toggleView()
        holder.binding.collapseCalendar.populateLayout()
        val state = manager.state
        val monthState = CalendarManager.State.MONTH
        // The state is read after toggleView, so the icon shows the mode just entered: month mode
        // gets the up arrow and any other state gets the down arrow.
        if (state == monthState) {
            owner.monthMode = true
            holder.binding.collapseIcon.setImageResource(R.drawable.ic_calendar_up)
        } else {
            owner.monthMode = false
            holder.binding.collapseIcon.setImageResource(R.drawable.ic_calendar_down)
        }
        return
    }
}
