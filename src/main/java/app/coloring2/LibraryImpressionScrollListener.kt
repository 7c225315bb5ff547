/*
 * On each scroll, hands the grid's visible positions to an ImpressionTracker, which logs each
 * picture once; the positions index straight into the list.
 */
package app.coloring2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmero.newcolor.bean.LibraryBean

/** Hands the pictures a scroll brings into view to [tracker]. */
class LibraryImpressionScrollListener(
    private val manager: GridLayoutManager,
    private val tracker: ImpressionTracker,
    private val list: List<LibraryBean>,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = manager.findFirstVisibleItemPosition()
        // Nothing is laid out yet, so there is no range to log.
        if (first == RecyclerView.NO_POSITION) return
        tracker.trackRange(list, first, manager.findLastVisibleItemPosition())
    }
}
