package app.fill

import android.graphics.Bitmap
import android.graphics.Path
import app.model.CellInfo

/**
 * A fill's ripple: a circle growing from the tap (map pixels) that shows the cell's coloured
 * pixels in bitmap, drawn at the cell's corner. Path starts empty and radius at 0; cancelled is
 * set when the real fill has landed.
 */
class PaintCircle(
    val centerX: Float,
    val centerY: Float,
    val paintRegionBean: CellInfo,
    var bitmap: Bitmap?
) {
    val path: Path = Path()
    var radius: Float = 0f
    var scale: Float = 0f
    var filled: Boolean = false
    var cancelled: Boolean = false
}
