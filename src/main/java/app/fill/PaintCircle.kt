package app.fill

import android.graphics.Bitmap
import android.graphics.Path
import app.model.CellInfo

/**
 * Path starts empty, scale starts at 0 and filled is false; mask may be null.
 */
internal class PaintCircle(
    val startX: Int,
    val startY: Int,
    val paintRegionBean: CellInfo,
    val mask: Bitmap?
) {
    val path: Path = Path()
    var scale: Float = 0f
    var filled: Boolean = false
}
