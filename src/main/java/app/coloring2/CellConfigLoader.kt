package app.coloring2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.graphics.scale
import app.model.CellInfo
import app.model.ColorGroup
import app.model.RegionInfo
import com.welmero.newcolor.db.bean.ImgDetailEntity

/**
 * Builds a picture's cells, colour groups and region list from its region map and its finished
 * picture; the zip holds no cell config, so the map and the finished picture are the source.
 */
object CellConfigLoader {

    /** Map pixels whose RGB is white belong to no region, as do fully transparent ones. */
    private const val NO_REGION = 0xFFFFFF

    /**
     * Fills the three collections in place, replacing what they held:
     * - cellMap: one CellInfo per region id of map.webp (`pixel and 0xFFFFFF`), keyed by the id's
     *   decimal string, with the bounds of the region's pixels. Its colour is the finished picture's
     *   most common non-transparent colour over those pixels (alpha dropped; a tie goes to the one
     *   met first). A region with no such pixel is not a cell.
     * - groups: one ColorGroup per colour, numbered from 0 in the order their first cell is met
     *   scanning the map's rows from the top, each row left to right; each group's regionList keeps
     *   that order too.
     * - regionInfos: one RegionInfo per cell, in the same order.
     * Nothing is filled when imgDetail is null or either picture does not decode; a finished
     * picture of another size is scaled to the map's.
     */
    @JvmStatic
    fun parse(
        imgDetail: ImgDetailEntity?,
        cellMap: HashMap<String, CellInfo>,
        groups: ArrayList<ColorGroup>,
        regionInfos: ArrayList<RegionInfo>
    ) {
        // All three are cleared before any early return, so a failed parse leaves them empty
        // rather than holding an earlier picture's data.
        cellMap.clear()
        groups.clear()
        regionInfos.clear()
        val id = imgDetail?.id ?: return
        // ARGB_8888 keeps the alpha byte that the transparency checks below read from both
        // pictures.
        val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
        val map = BitmapFactory.decodeFile(ColorFlowFiles.mapFile(id).absolutePath, options) ?: return
        val width = map.width
        val height = map.height
        var finished = BitmapFactory.decodeFile(ColorFlowFiles.finishedFile(id).absolutePath, options)
        if (finished == null) {
            map.recycle()
            return
        }
        if (finished.width != width || finished.height != height) {
            // Filtering is off, so scaling copies nearest pixels and makes no blended colours that
            // would be counted as extra votes.
            finished = finished.scale(width, height, false)
        }
        val regionPixels = IntArray(width * height)
        map.getPixels(regionPixels, 0, width, 0, 0, width, height)
        val colorPixels = IntArray(width * height)
        finished.getPixels(colorPixels, 0, width, 0, 0, width, height)
        // The pixels are copied into the arrays above, so both bitmaps can be freed before the
        // scan.
        map.recycle()
        finished.recycle()

        // Per region in the order first met: its bounds [minX, minY, maxX, maxY] and a count of
        // each colour under it; LinkedHashMap keeps both orders.
        val bounds = LinkedHashMap<Int, IntArray>()
        val colorCounts = HashMap<Int, LinkedHashMap<Int, Int>>()
        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = regionPixels[y * width + x]
                val regionId = pixel and 0xFFFFFF
                // Both checks are needed: a transparent pixel of any RGB and an opaque white one
                // each belong to no region.
                if (pixel ushr 24 == 0 || regionId == NO_REGION) continue
                val box = bounds.getOrPut(regionId) { intArrayOf(x, y, x, y) }
                if (x < box[0]) box[0] = x
                if (x > box[2]) box[2] = x
                // Rows are scanned top to bottom, so the current y is always the largest yet; minY
                // was fixed when the region was first met.
                box[3] = y
                val color = colorPixels[y * width + x]
                // A transparent finished pixel still widens the bounds but gives no colour vote.
                if (color ushr 24 == 0) continue
                val counts = colorCounts.getOrPut(regionId) { LinkedHashMap() }
                val rgb = color and 0xFFFFFF
                counts[rgb] = (counts[rgb] ?: 0) + 1
            }
        }

        val groupsByColor = HashMap<Int, ColorGroup>()
        for ((regionId, box) in bounds) {
            // maxByOrNull keeps the first maximum, and the LinkedHashMap is in first-met order, so
            // a tie goes to the colour met first. A region with no votes has no counts and is
            // skipped.
            val rgb = colorCounts[regionId]?.maxByOrNull { it.value }?.key ?: continue
            // For example, rgb 0xFF8800 gives "#FF8800".
            val colorHex = String.format("#%06X", rgb)
            // The bounds are inclusive: minX 3 and maxX 5 give a width of 3.
            val cell = CellInfo(regionId, box[0], box[1], box[2] - box[0] + 1, box[3] - box[1] + 1, colorHex)
            cellMap[regionId.toString()] = cell
            // A new group's index is groups.size at creation, so indices run 0, 1, 2 in the order
            // the colours are first met.
            val group = groupsByColor.getOrPut(rgb) { ColorGroup(groups.size, colorHex).also { groups.add(it) } }
            group.regionList.add(cell)
            regionInfos.add(RegionInfo(regionId))
        }
    }
}
