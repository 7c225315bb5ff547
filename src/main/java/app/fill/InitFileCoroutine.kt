/*
 * Loads the image's region map from disk into a mutable bitmap, copies its pixels into the
 * layout's region buffer, and picks the paint bitmap. In transparent mode that is the finished
 * image, decoded into the region bitmap's memory, whose pixels also fill the colored buffer;
 * otherwise it is the region bitmap itself. The paint bitmap is then cleared to white, the cell
 * config and line paths are parsed, and every region already listed as colored is filled again.
 * Finally the line path goes to the scale view, onComplete runs on Main, and the edit-view setup
 * is posted.
 */
package app.fill

import android.graphics.BitmapFactory
import android.graphics.Color
import app.coloring2.CellConfigLoader
import app.coloring2.ColorFlowFiles
import com.fenlazo.FenlaZoApp
import com.welmero.colorlib.FillColorCalculator
import com.welmero.newcolor.view.paint.FillColorLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the region map of the layout's image, prepares the pixel buffers and
 * the paint bitmap, and repaints the regions that were already colored.
 *
 * @param layout       The coloring view — provides `mEditView`, `mWidth`,
 *   `mHeight`, `mRegionPixels`, `paintBitmap`, `cellMap`, etc.
 * @param onDecodeFailed Invoked on Main when the region bitmap could not be
 *   decoded from disk, after the stored MD5_ZIP flag is cleared.
 * @param onComplete   Invoked on Main after the colored regions have been
 *   repainted.
 */
internal suspend fun initFileCoroutine(
    layout: FillColorLayout,
    onDecodeFailed: () -> Unit,
    onComplete: () -> Unit,
) {
    // 恢复已填充区域
    if (layout.imgDetail?.coloredNumbers != null) {
        layout.mFilledNumArea.addAll(layout.imgDetail?.coloredNumbers!!)
    }
    if (layout.imgDetail?.coloredNumbers != null) {
        val sizeStr = layout.imgDetail?.coloredNumbers?.size
    }
    val filledSize = layout.mFilledNumArea.size
    var options = BitmapFactory.Options()
    // The bitmap must be mutable, because eraseColor and the region fills below write into it, and
    // either may be this same bitmap.
    options.inMutable = true
    val decodeBitmap = BitmapFactory.decodeFile(ColorFlowFiles.mapFile(layout.imgDetail?.id).absolutePath, options)

    // A missing or undecodable map file gives null, and the function returns before any layout
    // size or buffer is set, so onComplete never runs.
    if (decodeBitmap == null) {
        withContext(Dispatchers.Main) {
            FenlaZoApp.instance.putString("MD5_ZIP" + layout.imgDetail?.id, "")
            onDecodeFailed()
        }
        return
    }

    layout.mWidth = decodeBitmap.width
    layout.mHeight = decodeBitmap.height
    // Holds one int per pixel, in rows of mWidth ints; a 1000x800 map gives 800000 entries.
    layout.mRegionPixels = IntArray(layout.mWidth * layout.mHeight)
    // The copy must happen here, because later steps overwrite this bitmap: inBitmap reuse in
    // transparent mode, eraseColor otherwise.
    decodeBitmap.getPixels(layout.mRegionPixels!!, 0, layout.mWidth, 0, 0, layout.mWidth, layout.mHeight)
    if (layout.isTransparent) {
        options = BitmapFactory.Options()
        // Reusing decodeBitmap's memory replaces its contents. If this decode returns null,
        // paintBitmap stays null, the fills below are skipped and mColoredPixels stays all zero.
        options.inBitmap = decodeBitmap
        val paintBitmap = BitmapFactory.decodeFile(
            ColorFlowFiles.finishedFile(layout.imgDetail?.id).absolutePath, options
        )
        layout.mColoredPixels = IntArray(layout.mWidth * layout.mHeight)
        paintBitmap?.getPixels(
            layout.mColoredPixels!!, 0, layout.mWidth,
            0, 0, layout.mWidth, layout.mHeight
        )
        layout.paintBitmap = paintBitmap
    } else {
        layout.paintBitmap = decodeBitmap
    }
    layout.paintBitmap?.isPremultiplied = true
    layout.paintBitmap?.setHasAlpha(true)
    // Starting from plain white means only the refill loop below brings back color for regions
    // already painted.
    layout.paintBitmap?.eraseColor(Color.WHITE)
    CellConfigLoader.parse(layout.imgDetail, layout.cellMap, layout.colorGroupBeanList, layout.mRegionInfoList)
    val fillColorLayer = ColorFlowFiles.paintFile(layout.imgDetail?.id)
    if (fillColorLayer.exists()) app.util.SvgPaths.parseSvgPaths(fillColorLayer, layout.mLinePath)
    // Cells are looked up by the region number as a decimal string, so 12 uses key "12". Numbers
    // with no matching cell are skipped and are not marked filled.
    for (area in layout.imgDetail?.coloredNumbers ?: emptyList()) {
        val regionId = area.toInt()
        val cells = layout.cellMap[regionId.toString()]
        if (cells != null) {
            cells.filled = true
            val points = FillColorLayout.boundsOf(cells)
            val fillColor = if (!layout.isTransparent) {
                Color.parseColor(FillColorLayout.cellColorHex(cells))
            } else {
                null
            }
            // Skips the fill when there is no usable paint bitmap, but the cell has already been
            // marked filled above.
            if (layout.paintBitmap != null && layout.paintBitmap?.isRecycled == false) {
                FillColorCalculator.fillEditArea2Color(
                    fillColor ?: 0,
                    points,
                    regionId,
                    layout.mWidth,
                    layout.isTransparent,
                    layout.mRegionPixels,
                    layout.paintBitmap,
                    layout.mColoredPixels
                )
            }
        }
    }
    if (layout.imgDetail?.coloredNumbers != null) {
        val sizeStr = layout.imgDetail?.coloredNumbers?.size
    }
    val e = layout.mFilledNumArea.size
    layout.mPathScaleView.setImage(layout.mLinePath)
    // Runs only after every saved region has been filled again, so the callback sees a complete
    // paint bitmap.
    withContext(Dispatchers.Main) {
        onComplete()
    }
    layout.mEditView.post(SetupEditViewRunnable(layout))
}
