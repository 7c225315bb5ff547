package com.welmero.colorlib

import android.graphics.Bitmap
import android.graphics.Color

import java.util.Collections
import java.util.WeakHashMap

/** The pixel engine: fills a region of the map into a colour bitmap with plain loops over pixel rows. */
object FillColorCalculator {

    /** Marks map pixels that belong to no region: white or fully transparent. */
    private const val NO_REGION = -1

    /** The pixels a bitmap held when first cleared by [transparent], with the size they were read at. */
    private class KeptPixels(val width: Int, val height: Int, val pixels: IntArray)

    /**
     * Original pixels of each cleared bitmap, keyed by the bitmap and dropped with it. Read from the
     * replay's background dispatcher and written from the main thread, so access is synchronized.
     */
    private val keptPixels: MutableMap<Bitmap, KeptPixels> = Collections.synchronizedMap(WeakHashMap())

    /** A map pixel's region id, `pixel and 0xFFFFFF`, or -1 for white and transparent pixels. */
    @JvmStatic
    fun regionOf(pixel: Int): Int {
        /**
         * Zero alpha means no region whatever the colour bits hold, so it is tested before the id.
         */
        if (pixel ushr 24 == 0) return NO_REGION
        /**
         * The id is the 24 colour bits, e.g. 0xFF00012C gives region 300; pure white stays
         * reserved for no region.
         */
        val id = pixel and 0xFFFFFF
        return if (id == 0xFFFFFF) NO_REGION else id
    }

    /**
     * Clears the finished bitmap to transparent before a replay. Its first w by h pixels are kept the
     * first time, so later clears (after a replay has restored part of it) keep the original.
     */
    fun transparent(bitmap: Bitmap?, w: Int, h: Int) {
        if (bitmap == null || bitmap.isRecycled || !bitmap.isMutable) return
        // Only the first clear reads pixels. A replay may since have restored part of the bitmap,
        // and reading again would keep that partly restored state.
        if (!keptPixels.containsKey(bitmap)) {
            val width = minOf(w, bitmap.width)
            val height = minOf(h, bitmap.height)
            // A rect of zero size keeps nothing and clears nothing.
            if (width <= 0 || height <= 0) return
            val pixels = IntArray(width * height)
            // Stored row by row with a stride of width, so a pixel's index is y * width + x.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            keptPixels[bitmap] = KeptPixels(width, height, pixels)
        }
        bitmap.eraseColor(Color.TRANSPARENT)
    }

    /**
     * Sets every pixel of colorBitmap inside rect ([left, top, right, bottom], right and bottom
     * excluded; the whole bitmap when null) whose region in baseBitmap is regionId to color, or in
     * alpha mode to fillBitmap's original pixel kept by [transparent]. The rect is clamped to width
     * and both bitmaps; in alpha mode nothing is filled unless fillBitmap was cleared first.
     */
    fun replayFill(
        color: Int,
        rect: IntArray?,
        regionId: Int,
        width: Int,
        baseBitmap: Bitmap?,
        colorBitmap: Bitmap?,
        fillBitmap: Bitmap?,
        alphaMode: Boolean
    ) {
        if (baseBitmap == null || baseBitmap.isRecycled) return
        if (colorBitmap == null || colorBitmap.isRecycled || !colorBitmap.isMutable) return
        // In alpha mode the kept original is required, and without it the call returns before
        // touching anything. Otherwise kept is null and color is used.
        val kept = if (alphaMode) fillBitmap?.let { keptPixels[it] } ?: return else null

        var maxRight = minOf(width, baseBitmap.width, colorBitmap.width)
        var maxBottom = minOf(baseBitmap.height, colorBitmap.height)
        // Kept pixels may cover less than the bitmaps, and clamping to them keeps every kept index
        // in range.
        if (kept != null) {
            maxRight = minOf(maxRight, kept.width)
            maxBottom = minOf(maxBottom, kept.height)
        }
        // Clamping keeps 0 ≤ left ≤ right ≤ maxRight. For example, rect [-5, 0, 900, 40] with
        // maxRight 800 becomes columns 0 to 800.
        val left = (rect?.get(0) ?: 0).coerceIn(0, maxOf(maxRight, 0))
        val top = (rect?.get(1) ?: 0).coerceIn(0, maxOf(maxBottom, 0))
        val right = (rect?.get(2) ?: maxRight).coerceIn(left, maxOf(maxRight, left))
        val bottom = (rect?.get(3) ?: maxBottom).coerceIn(top, maxOf(maxBottom, top))
        val rectWidth = right - left
        val rectHeight = bottom - top
        if (rectWidth <= 0 || rectHeight <= 0) return

        // Only the rect is read and written back, so pixels outside it stay untouched.
        val regions = IntArray(rectWidth * rectHeight)
        baseBitmap.getPixels(regions, 0, rectWidth, left, top, rectWidth, rectHeight)
        val colors = IntArray(rectWidth * rectHeight)
        colorBitmap.getPixels(colors, 0, rectWidth, left, top, rectWidth, rectHeight)
        for (row in 0 until rectHeight) {
            val start = row * rectWidth
            for (col in 0 until rectWidth) {
                if (regionOf(regions[start + col]) != regionId) continue
                // Kept rows are kept.width long, unlike the rect buffers, which are rectWidth
                // long.
                colors[start + col] = kept?.pixels?.get((top + row) * kept.width + left + col) ?: color
            }
        }
        colorBitmap.setPixels(colors, 0, rectWidth, left, top, rectWidth, rectHeight)
    }

    /**
     * Sets every pixel of paintBitmap inside bounds ([left, top, right, bottom], right and bottom
     * excluded) whose region in regionPixels (rows of width pixels) is regionId to color, or with
     * transparent to the finished picture's pixel in coloredPixels. Colour -1 (white) takes a
     * region's highlight away, 0 (transparent) lets the hint layer under it show. The bounds are
     * clamped to the map and the bitmap.
     */
    fun fillEditArea2Color(
        color: Int,
        bounds: IntArray,
        regionId: Int,
        width: Int,
        transparent: Boolean,
        regionPixels: IntArray?,
        paintBitmap: Bitmap?,
        coloredPixels: IntArray?
    ) {
        if (regionPixels == null || width <= 0) return
        if (paintBitmap == null || paintBitmap.isRecycled || !paintBitmap.isMutable) return
        // Transparent fills need the finished pixels; without them nothing is painted.
        if (transparent && coloredPixels == null) return
        val maxRight = minOf(width, paintBitmap.width)
        // Only whole map rows count, e.g. 1,000,500 pixels at width 1000 give 1000 rows.
        val maxBottom = minOf(regionPixels.size / width, paintBitmap.height)
        val left = bounds[0].coerceIn(0, maxOf(maxRight, 0))
        val top = bounds[1].coerceIn(0, maxOf(maxBottom, 0))
        val rectWidth = bounds[2].coerceIn(left, maxOf(maxRight, left)) - left
        val rectHeight = bounds[3].coerceIn(top, maxOf(maxBottom, top)) - top
        if (rectWidth <= 0 || rectHeight <= 0) return

        val pixels = IntArray(rectWidth * rectHeight)
        // Fills run on several threads and cells' rects overlap: each read-modify-write holds the bitmap.
        synchronized(paintBitmap) {
            paintBitmap.getPixels(pixels, 0, rectWidth, left, top, rectWidth, rectHeight)
            for (row in 0 until rectHeight) {
                // Map arrays are indexed with the full map width, and the rect buffer with
                // rectWidth.
                val mapStart = (top + row) * width + left
                for (col in 0 until rectWidth) {
                    if (regionOf(regionPixels[mapStart + col]) != regionId) continue
                    // coloredPixels shares regionPixels' layout, so the same index applies.
                    pixels[row * rectWidth + col] = if (transparent) coloredPixels!![mapStart + col] else color
                }
            }
            paintBitmap.setPixels(pixels, 0, rectWidth, left, top, rectWidth, rectHeight)
        }
    }
}
