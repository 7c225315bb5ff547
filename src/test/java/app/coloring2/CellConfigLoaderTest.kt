/*
 * Checks that CellConfigLoader.parse builds a picture's cells, colour groups and region list from
 * the region map and finished picture in its project directory. The caller owns the three
 * collections and parse fills them in place, so a second call on the same collections must first
 * drop what they held.
 */
package app.coloring2

import android.graphics.Bitmap
import app.model.CellInfo
import app.model.ColorGroup
import app.model.RegionInfo
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.db.bean.ImgDetailEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CellConfigLoaderTest {
    private fun writePng(file: File, pixels: IntArray) {
        // Pixels are row-major: index y * 4 + x is pixel (x, y).
        val bitmap = Bitmap.createBitmap(pixels, 4, 2, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun cellsAndColourGroupsComeFromTheMapAndTheFinishedPicture() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        val detail = ImgDetailEntity().apply { id = "cells" }
        ColorFlowFiles.ensureProjectDir(detail.id)
        val white = 0xFFFFFFFF.toInt()
        val red = 0xFFFF0000.toInt()
        val green = 0xFF00FF00.toInt()
        val black = 0xFF000000.toInt()
        // Regions 1 1 2 white / 3 2 2 white; 1 and 3 are red, 2 is green but for one black pixel.
        writePng(ColorFlowFiles.mapFile(detail.id), intArrayOf(
            0xFF000001.toInt(), 0xFF000001.toInt(), 0xFF000002.toInt(), white,
            0xFF000003.toInt(), 0xFF000002.toInt(), 0xFF000002.toInt(), white))
        writePng(ColorFlowFiles.finishedFile(detail.id), intArrayOf(
            red, red, black, white,
            red, green, green, white))

        val cells = HashMap<String, CellInfo>()
        val groups = ArrayList<ColorGroup>()
        val regions = ArrayList<RegionInfo>()
        // The detail carries only its id, and that is enough for parse to find both files.
        CellConfigLoader.parse(detail, cells, groups, regions)

        fun describe(c: CellInfo?) = c?.let { listOf(it.id, it.left, it.top, it.width, it.height, it.colorHex) }
        assertEquals(setOf("1", "2", "3"), cells.keys)
        // Region 1 is pixels (0, 0) and (1, 0): left 0, top 0, width 2, height 1.
        assertEquals(listOf(1, 0, 0, 2, 1, "#FF0000"), describe(cells["1"]))
        // Region 2 is (2, 0), (1, 1) and (2, 1): its box starts at x 1 and spans 2 by 2, and it is
        // green although its pixel at (2, 0) is black in the finished picture.
        assertEquals(listOf(2, 1, 0, 2, 2, "#00FF00"), describe(cells["2"]))
        assertEquals(listOf(3, 0, 1, 1, 1, "#FF0000"), describe(cells["3"]))
        // Groups are numbered from 0 in the order red, then green; each lists its regions by id.
        assertEquals(listOf(0, 1), groups.map { it.colorIndex })
        assertEquals(listOf("#FF0000", "#00FF00"), groups.map { it.colorHex })
        assertEquals(listOf(listOf(1, 3), listOf(2)), groups.map { g -> g.regionList.map { it.id } })
        assertEquals(listOf(1, 2, 3), regions.map { it.id })

        // Without a finished picture nothing is filled, and what the collections held is dropped.
        ColorFlowFiles.finishedFile(detail.id).delete()
        CellConfigLoader.parse(detail, cells, groups, regions)
        assertTrue(cells.isEmpty() && groups.isEmpty() && regions.isEmpty())
    }
}
