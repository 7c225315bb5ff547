package app.subscale

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * Holds the source and destination areas of a tile and the bitmap drawn for it
 */
class Tile {
    /**
     * Power-of-two downsampling factor of the tile grid this tile belongs to.
     */
    var sampleSize = 0
    var isVisible = false
    var sourceRect: RectF? = null
    var bitmap: Bitmap? = null
    var loading = false
    var needed = false
    var destRect: RectF? = null
    /**
     * Tile area in source units; the bitmap is rendered from this rectangle.
     */
    var fullRect: RectF? = null
}
