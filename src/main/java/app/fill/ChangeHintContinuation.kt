/*
 * Moves the hint highlight on the layout's paint bitmap from the group at selectedIndex to the
 * group at currentIndex. First it repaints each unfilled region of the old group through
 * FillColorCalculator.fillEditArea2Color with -1 as the first argument. Then it paints each
 * unfilled region of the new group with 0. Finally it records the new index and posts a redraw of
 * the edit view. Both passes look up cells in cellMap by the region id as a string.
 */
package app.fill

import com.welmero.colorlib.FillColorCalculator
import com.welmero.newcolor.view.paint.FillColorLayout

internal fun FillColorLayout.changeHint(currentIndex: Int) {
    val fromIndex = selectedIndex
    val cells = cellMap
    val groups = colorGroupBeanList
    // A negative selectedIndex skips the clearing pass, so the first call only paints the new
    // group.
    if (fromIndex >= 0) {
        groups[fromIndex].regionList?.forEach { region ->
            val cell = cells[region.id.toString()]
            // If cellMap has no entry for the id, cell?.filled is null and the !! throws
            // NullPointerException, so missing cells are not skipped.
            if (!cell?.filled!!) {
                val bounds = FillColorLayout.boundsOf(cell)
                val bitmap = paintBitmap
                if (bitmap != null && !bitmap.isRecycled) {
                    FillColorCalculator.fillEditArea2Color(
                        -1,
                        bounds,
                        region.id,
                        mWidth,
                        false,
                        mRegionPixels,
                        paintBitmap,
                        mColoredPixels
                    )
                }
            }
        }
    }
    // currentGroup is replaced before the bitmap check, so it changes even when no painting or
    // index update happens; an out-of-range currentIndex throws here.
    currentGroup = groups[currentIndex]
    currentGroup?.regionList?.forEach { region ->
        val cell = cells[region.id.toString()]
        if (!cell?.filled!!) {
            // Bounds are left, top, right, bottom; for example left 10 and width 5 give right 15.
            val bounds = IntArray(4)
            val checkedCell = cell!!
            bounds[0] = checkedCell.left
            bounds[1] = checkedCell.top
            bounds[2] = checkedCell.left + checkedCell.width
            bounds[3] = checkedCell.top + checkedCell.height
            val bitmap = paintBitmap
            if (bitmap != null && !bitmap.isRecycled) {
                FillColorCalculator.fillEditArea2Color(
                    0,
                    bounds,
                    region.id,
                    mWidth,
                    false,
                    mRegionPixels,
                    paintBitmap,
                    mColoredPixels
                )
            }
        }
    }
    val bitmap = paintBitmap
    if (bitmap != null && !bitmap.isRecycled) {
        // selectedIndex moves only when the bitmap is usable, so the next call clears this group.
        selectedIndex = currentIndex
        paintBitmap?.prepareToDraw()
        if (paintBitmap != null) {
            mEditView.postInvalidate()
        }
    }
}
