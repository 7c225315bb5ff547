package app.fill

import android.graphics.Color
import com.welmero.colorlib.FillColorCalculator
import com.welmero.newcolor.view.paint.FillColorLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.CellInfo

/**
 * Fills the region of a single cell into the layout's paint bitmap, then on the
 * main thread releases the circle, redraws the edit view and posts the finish
 * task once every cell is filled and nothing is pending.
 *
 * @param cell        The cell to fill.
 * @param layout      The coloring view holding the colouring modes / pixel
 *   buffers.
 * @param repTag      Region number passed to the calculator.
 * @param circle      The circle whose bitmap is released after filling.
 */
internal suspend fun fillAreaCoroutine(
    cell: CellInfo, layout: FillColorLayout, repTag: Int,
    circle: PaintCircle?,
) {
    // left, top, right, bottom of the cell
    val numArray = IntArray(4)
    numArray[0] = cell.left
    numArray[1] = cell.top
    // Right and bottom are exclusive edges, e.g. left 10 and width 5 give right 15.
    numArray[2] = cell.left + cell.width
    numArray[3] = cell.top + cell.height

    // In transparent mode no cell color is parsed, and the calculator gets 0.
    val fillColor = if (!layout.isTransparent) {
        Color.parseColor(FillColorLayout.cellColorHex(cell))
    } else {
        null
    }

    // A missing or recycled paint bitmap ends the fill quietly, with nothing redrawn or released.
    if (layout.paintBitmap == null) return
    if (layout.paintBitmap?.isRecycled == true) return

    FillColorCalculator.fillEditArea2Color(
        fillColor ?: 0,
        numArray,
        repTag,
        layout.mWidth,
        layout.isTransparent,
        layout.mRegionPixels,
        layout.paintBitmap,
        layout.mColoredPixels
    )

    layout.paintBitmap?.prepareToDraw()
    withContext(Dispatchers.Main) {
        // The circle is marked cancelled before its bitmap is recycled, on the main thread.
        circle?.cancelled = true
        circle?.bitmap?.recycle()
        if (layout.paintBitmap != null) {
            layout.mEditView.postInvalidate()
        }
        // The finish task is posted only when every cell is filled and the pending list is empty,
        // so an empty cell map counts as finished.
        var finished = true
        for (cell1 in layout.cellMap.values) {
            if (!cell1.filled) {
                finished = false
                break
            }
        }
        if (finished && layout.pendingList.size == 0) {
            layout.post { layout.mColorFillListener?.onFinish() }
        }
    }
}
