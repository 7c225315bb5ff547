package app.fill

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import app.model.CellInfo
import app.model.ColorGroup
import kotlin.math.min

/**
 * The canvas's picture layer (PreviewView in the old factories): the paint bitmap through the
 * matrix, with the running fills' ripples and the colour number of each unfilled cell over it.
 */
class EditView(context: Context) : PathScaleView(context, false) {
    /** Ripples in flight; touched on the main thread only. */
    val mRippleAnimTaskList = ArrayList<PaintCircle>()
    /**
     * Empty until setup runs, so before then only ripples are drawn.
     */
    private var groups: List<ColorGroup> = emptyList()
    private val ripplePaint = Paint()
    private val numberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.GRAY
    }

    /** The groups whose cells get numbers; the cell map holds the same cells. */
    fun setup(groups: List<ColorGroup>, cellMap: Map<String, CellInfo>) {
        this.groups = groups
        invalidate()
    }

    /**
     * One concat puts both ripples and numbers in picture coordinates; the matching restore comes
     * at the end.
     */
    override fun onDrawOverlay(canvas: Canvas, matrix: Matrix) {
        canvas.save()
        canvas.concat(matrix)
        val ripples = mRippleAnimTaskList.iterator()
        while (ripples.hasNext()) {
            val circle = ripples.next()
            val bitmap = circle.bitmap
            // Cancelled ripples and those whose bitmap is gone are dropped from the list during
            // the draw.
            if (circle.cancelled || bitmap == null || bitmap.isRecycled) {
                ripples.remove()
                continue
            }
            canvas.save()
            canvas.clipPath(circle.path)
            val cell = circle.paintRegionBean
            // The ripple bitmap is placed at the cell's top-left corner and shows only inside the
            // clipped path.
            canvas.drawBitmap(bitmap, cell.left.toFloat(), cell.top.toFloat(), ripplePaint)
            canvas.restore()
        }
        for (group in groups) {
            for (cell in group.regionList) {
                if (cell.filled) continue
                // For example, a 20 by 30 cell gives a 12-pixel text size in map pixels.
                val size = min(cell.width, cell.height) * 0.6f
                // Numbers under 8 dp on screen are left out until the picture is zoomed in.
                if (size * mCurrentScale < 8 * mDensity) continue
                numberPaint.textSize = size
                // Numbers are 1-based, so colorIndex 0 shows "1". The size / 3 offset lowers the
                // baseline toward the cell's middle.
                canvas.drawText(
                    (group.colorIndex + 1).toString(),
                    cell.left + cell.width / 2f,
                    cell.top + cell.height / 2f + size / 3,
                    numberPaint
                )
            }
        }
        canvas.restore()
    }
}
