package com.welmero.colorlib

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FillColorCalculatorTest {
    /**
     * A map pixel's region id is its RGB under full alpha, so 0xFF000001 is region 1.
     */
    private val r1 = 0xFF000001.toInt()
    private val r2 = 0xFF000002.toInt()
    private val w = Color.WHITE

    // 4 by 2 map: region 1, region 2, white (no region) and a transparent pixel (no region).
    private fun map() = bitmapOf(r1, r1, r2, r1, w, r1, 0, r2)

    /**
     * 4 pixels wide and 2 rows, stride 4: pixel x,y sits at index y * 4 + x.
     */
    private fun bitmapOf(vararg pixels: Int) = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, 4, 0, 0, 4, 2)
    }

    private fun pixels(bitmap: Bitmap) = IntArray(8).also { bitmap.getPixels(it, 0, 4, 0, 0, 4, 2) }

    @Test
    fun fillsOnlyTheRegionInsideTheRectAndRestoresOriginalsInAlphaMode() {
        val map = map()
        val colors = bitmapOf(w, w, w, w, w, w, w, w)
        val red = Color.RED
        val blue = Color.BLUE
        // Rect [0,0,2,2]: region 1's pixel at x 3 lies outside and stays white.
        FillColorCalculator.replayFill(red, intArrayOf(0, 0, 2, 2), 1, 4, map, colors, null, false)
        // Region 1 inside the rect covers indices 0, 1 and 5. Index 3 is x 3, past the rect's
        // right edge 2.
        assertArrayEquals(intArrayOf(red, red, w, w, w, red, w, w), pixels(colors))
        // A null rect means the whole region; a rect past the edges is clamped.
        FillColorCalculator.replayFill(blue, null, 1, 4, map, colors, null, false)
        FillColorCalculator.replayFill(red, intArrayOf(-5, -5, 100, 100), 2, 4, map, colors, null, false)
        // Region 2 is indices 2 and 7. The clamped rect reaches both.
        assertArrayEquals(intArrayOf(blue, blue, red, blue, w, blue, w, red), pixels(colors))
        // White map pixels belong to no region, even for id 0xFFFFFF.
        FillColorCalculator.replayFill(blue, null, 0xFFFFFF, 4, map, colors, null, false)
        assertArrayEquals(intArrayOf(blue, blue, red, blue, w, blue, w, red), pixels(colors))

        // Alpha mode: transparent clears the finished bitmap, a replay puts back each region's originals.
        val original = IntArray(8) { Color.rgb(10 * it, 100, 200) }
        val finished = bitmapOf(*original)
        FillColorCalculator.replayFill(0, null, 1, 4, map, finished, finished, true)
        // In alpha mode, a replay before any clear finds no saved originals and changes nothing.
        assertArrayEquals("nothing to restore before it is cleared", original, pixels(finished))
        FillColorCalculator.transparent(finished, 4, 2)
        assertArrayEquals(IntArray(8), pixels(finished))
        FillColorCalculator.replayFill(0, null, 1, 4, map, finished, finished, true)
        val o = original
        // Region 1's indices 0, 1, 3 and 5 get their originals back. The rest stay 0.
        assertArrayEquals(intArrayOf(o[0], o[1], 0, o[3], 0, o[5], 0, 0), pixels(finished))
        // A second clear keeps the first originals, not the half-restored state.
        FillColorCalculator.transparent(finished, 4, 2)
        FillColorCalculator.replayFill(0, intArrayOf(0, 0, 4, 2), 2, 4, map, finished, finished, true)
        // Only region 2's indices 2 and 7 come back.
        assertArrayEquals(intArrayOf(0, 0, o[2], 0, 0, 0, 0, o[7]), pixels(finished))
    }
}
