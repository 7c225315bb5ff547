package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [rowSpacing] px above and below and [columnSpacing] px beside each cell of a grid. */
class SpacingItemDecoration(private val rowSpacing: Int, private val columnSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets half the column spacing, so neighbours sum to it: 10 gives 5 + 5. An odd
        // value loses 1 (9 gives 4 + 4). Rows get rowSpacing on both edges, so 2 × rowSpacing lies
        // between rows.
        outRect.set(columnSpacing / 2, rowSpacing, columnSpacing / 2, rowSpacing)
    }
}
