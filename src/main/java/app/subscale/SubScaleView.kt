/*
 * Renders a Path as a pyramid of bitmap tiles at power-of-two sample sizes, so a very large
 * drawing can be zoomed without one huge bitmap. setImage must run first: it fixes the source
 * size, picks the coarsest (base) level from the default matrix, and builds a tile grid for every
 * level from the base down to 1. Each matrix change goes through refreshRequiredTiles and
 * updateTileState, which pick the level for the current zoom, start background rendering of its
 * on-screen tiles and recycle bitmaps of unused levels. onDrawOverlay then draws finished tiles
 * through the view matrix, falling back to coarser levels while finer ones are still loading.
 * tilesMap, the Tile flags and the base sampleSize are the state these steps share.
 */
package app.subscale

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.animation.Interpolator
import androidx.collection.ArrayMap
import app.fill.PathScaleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

class SubScaleView(context: Context) : PathScaleView(context, true) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Set by setImage; while it is null, refreshRequiredTiles returns early and loadTile makes no
     * bitmap.
     */
    var mPath: Path? = null
    override val fillTag: String
        get() = "SubScaleView"

    /**
     * One paint shared by tile rendering and tile drawing, created on first use.
     */
    val mLinePaint: Paint by lazy(LinePaintFactory)

    // Image info
    private var sampleSize = 1

    // temp variables and object
    private val srcPoints = FloatArray(8)
    private val dstPoints = FloatArray(8)
    private val tileMatrix = Matrix()

    // Tile & Canvas
    private val tilesMap = ArrayMap<Int, List<Tile>>()
    /**
     * Per level, the source width divided by that level (10240 / 8 = 1280 for level 8);
     * getSampleSize compares the on-screen width with these.
     */
    private val sampleSizeOfSize = ArrayMap<Int, Int>()

    /**
     * True during animateToCenter: refreshRequiredTiles is skipped and onDrawOverlay draws no
     * fallback levels.
     */
    private var isPreparing = false
    /**
     * Set 200 ms into animateToCenter so onDrawOverlay first paints the base level underneath;
     * cleared when the animation ends.
     */
    private var needsRedraw = false
    var imageLoaded: (() -> Unit)? = null
    /**
     * Not reset by setImage, so imageLoaded fires at most once per view.
     */
    private var fullImageLoaded = false

    /**
     * Before animating, preloads the tiles at the target zoom (twenty times the default scale)
     * that contain the target point, mapped from the target's base size into source coordinates; x
     * 50 of base width 100 gives 5120.
     */
    override fun animateToCenter(target: TargetCenter, interpolator: Interpolator?, callback: (() -> Unit)?) {
        val scale = mDefaultScale * 20f
        val ss = getSampleSize(scale)
        val centerX = sWidth * target.x / target.baseWidth
        val centerY = sHeight * target.y / target.baseHeight
        tilesMap[ss].let {
            // A zero-size rect, so RectF.intersects only matches tiles with the point strictly
            // inside their source area.
            val center = RectF(centerX, centerY, centerX, centerY)
            it?.forEach { tile ->
                val sourceRect = tile.sourceRect
                if (sourceRect != null && RectF.intersects(center, sourceRect)) {
                    loadTile(tile, false) {
                        // The tile is marked visible only if the zoom has already reached the
                        // target when its bitmap is ready; visible tiles escape recycling in
                        // updateTileState.
                        if (scale <= mCurrentScale) {
                            tile.isVisible = true
                            invalidate()
                        }
                    }
                }
            }
        }

        // Keeps intermediate scales of the animation from loading or recycling tiles.
        isPreparing = true
        postDelayed({
            needsRedraw = true
        }, 200L)

        // The caller's callback runs first, then the block is lifted and a redraw picks the final
        // level.
        super.animateToCenter(target, interpolator) {
            callback?.invoke()
            isPreparing = false
            needsRedraw = false
            invalidate()
        }
    }

    override fun onDrawOverlay(canvas: Canvas, matrix: Matrix) {
        // Level for the current zoom, unlike the sampleSize field, which holds the base level.
        val sampleSize = getSampleSize(mCurrentScale)
        var waiting = false
        for ((ss, list) in tilesMap.entries) {
            if (ss != sampleSize) continue
            for (tile in list) {
                // waiting becomes true if any needed tile at the current level is still loading or
                // has no bitmap.
                if (tile.needed && !(!tile.loading && tile.bitmap != null)) {
                    waiting = true
                    break
                }
            }
        }
        if (needsRedraw) { // 变换浏览想时，先绘制尺寸最小的 Tile，以填满画面
            for ((ss, list) in tilesMap) {
                if (ss == this.sampleSize) {
                    for (tile in list) {
                        tile.isVisible = false
                        drawTile(tile, canvas)
                    }
                }
            }
        }
        // Coarsest level first so finer tiles paint over it; other levels are drawn only while the
        // current one is incomplete and no animateToCenter runs.
        for ((ss, list) in tilesMap.entries.sortedByDescending { it.key }) {
            if (ss != sampleSize && !(waiting && !isPreparing)) continue
            for (tile in list) {
                // Drawing clears isVisible, so the protection animateToCenter gives a tile lasts
                // only until the next draw that reaches it.
                tile.isVisible = false
                drawTile(tile, canvas)
            }
        }
    }

    /** A reset, scale or pan of the matrix loads the tiles the new view needs. */
    override fun onMatrixChanged() {
        refreshRequiredTiles()
    }

    /**
     * Picks the coarsest level whose reduced width, times 1.5, still covers the on-screen width,
     * else 1. With width 10240: scale 0.1 gives 1024 and level 8 qualifies (1920); scale 0.2 gives
     * 2048, so level 4 (3840) wins.
     */
    private fun getSampleSize(scaleX: Float): Int {
        val viewScreen = (sWidth * scaleX).toInt()
        var sampleSize = 1
        for ((ss, referenceValue) in sampleSizeOfSize) {
            if (viewScreen <= referenceValue * 1.5) {
                sampleSize = max(sampleSize, ss)
            }
        }
        return sampleSize
    }

    /**
     * Maps the tile's source area through mMatrix into destRect and stretches the whole bitmap
     * onto it with a four-corner mapping, so a bitmap reduced by its level still fills its full
     * screen area.
     */
    private fun drawTile(tile: Tile, canvas: Canvas?) {
        // Tiles still rendering, or whose bitmap is missing or recycled, are skipped.
        if (tile.loading) return
        val bitmap = tile.bitmap
        if (bitmap == null || bitmap.isRecycled) return
        val dstRect = tile.destRect ?: return
        tile.bitmap?.let {
            mMatrix.mapRect(dstRect, tile.sourceRect)
            tileMatrix.reset()
            val w = it.width.toFloat()
            val w1 = it.width.toFloat()
            val h = it.height.toFloat()
            val h1 = it.height.toFloat()

            var idx = 0
            srcPoints[idx++] = 0F
            srcPoints[idx++] = 0F
            srcPoints[idx++] = w
            srcPoints[idx++] = 0F
            srcPoints[idx++] = w1
            srcPoints[idx++] = h
            srcPoints[idx++] = 0F
            srcPoints[idx++] = h1

            val left = dstRect.left
            val top = dstRect.top
            val right = dstRect.right
            val bottom = dstRect.bottom

            idx = 0
            dstPoints[idx++] = left
            dstPoints[idx++] = top
            dstPoints[idx++] = right
            dstPoints[idx++] = top
            dstPoints[idx++] = right
            dstPoints[idx++] = bottom
            dstPoints[idx++] = left
            dstPoints[idx] = bottom

            tileMatrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4)
            canvas?.drawBitmap(it, tileMatrix, mLinePaint)
        }
    }

    /**
     * previousSample is the level to show: the current zoom's level from refreshRequiredTiles, or
     * the base level from setImage.
     */
    private fun updateTileState(previousSample: Int, list: List<Tile>) {
        for (tile in list) {
            // Hidden tiles finer than that level, and hidden coarser ones other than the base
            // level, lose their bitmaps; the base level stays as a backdrop.
            if ((tile.sampleSize < previousSample
                    || (tile.sampleSize > previousSample && tile.sampleSize != this.sampleSize))
                && !tile.isVisible
            ) {
                tile.needed = false
                tile.bitmap?.let {
                    it.recycle()
                    tile.bitmap = null
                }
            }
            // At the shown level, only tiles whose screen rect meets mVisibleRectF are loaded; a
            // tile missing either rect counts as on screen.
            if (tile.sampleSize == previousSample) {
                var visible = true
                val dstRect = tile.destRect
                val sourceRect = tile.sourceRect
                if (dstRect != null && sourceRect != null) {
                    mMatrix.mapRect(dstRect, sourceRect)
                    visible = RectF.intersects(dstRect, mVisibleRectF)
                }
                if (visible) {
                    loadTile(tile, redraw = true)
                } else if (tile.sampleSize != this.sampleSize && !tile.isVisible) {
                    tile.needed = false
                    tile.bitmap?.let {
                        it.recycle()
                        tile.bitmap = null
                    }
                }
            } else if (tile.sampleSize == this.sampleSize) {
                // Base tiles are only flagged needed here, not loaded.
                tile.needed = true
            }
        }
    }

    /**
     * Resets the matrix to its default, derives the base level, builds every level's grid and
     * loads the on-screen base tiles.
     */
    fun setImage(path: Path) {
        mPath = path
        sWidth = 10240F
        sHeight = 10240F
        mMatrix.set(mDefaultMatrix)
        val values = FloatArray(9)
        mMatrix.getValues(values)
        val scaleX = values[Matrix.MSCALE_X]
        // both dimensions use the horizontal scale
        val scaleWidth = (sWidth * scaleX).toInt()
        val scaleHeight = (sHeight * scaleX).toInt()
        // Base level from the default zoom: the smaller rounded source-to-screen ratio, cut to the
        // largest power of two below it, minimum 1. Example: scaleX 0.1 gives 1024 px, ratio 10,
        // and the loop stops at 8.
        var sampleSize = when {
            // A zero scaled size skips the ratio and uses 32.
            scaleWidth == 0 || scaleHeight == 0 -> 32
            sHeight > scaleHeight || sWidth > scaleWidth -> {
                (Math.rint((sHeight / scaleHeight).toDouble()).toInt().toFloat() to
                        Math.rint((sWidth / scaleWidth).toDouble()).toInt().toFloat())
                    .let { hws ->
                        min(
                            if (hws.first < hws.second) hws.first else hws.second,
                            if (hws.first < hws.second) hws.second else hws.first
                        )
                    }
                    .let { rescale ->
                        var p = 1
                        while (2 * p < rescale) p *= 2
                        p
                    }
            }
            else -> 1
        }
        this.sampleSize = sampleSize
        // Up to API 25, each tile's reduced size is capped at 500 px instead of the screen size.
        val screenWidth = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) mScreenWidth.toFloat() else 500F
        val screenHeight = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) mScreenHeight.toFloat() else 500F
        var resolutionWidth = 1
        var resolutionHeight = 1
        var tileWidth: Float
        var tileHeight: Float

        // Builds one grid per level, halving from the base down to 1. Columns and rows grow until
        // a tile divided by the level fits the screen; counts are not reset between passes, so
        // finer levels have at least as many tiles. Example: screen 1080, level 8: 10240 / 8 =
        // 1280 > 1080, so 2 columns of 640 px.
        loop@ while (true) {
            tileWidth = sWidth / resolutionWidth
            tileHeight = sHeight / resolutionHeight
            var iterateTileWidth = tileWidth / sampleSize
            var iterateTileHeight = tileHeight / sampleSize
            while (iterateTileWidth > screenWidth) {
                resolutionWidth++
                tileWidth = sWidth / resolutionWidth
                iterateTileWidth = tileWidth / sampleSize
            }
            while (iterateTileHeight > screenHeight) {
                resolutionHeight++
                tileHeight = sHeight / resolutionHeight
                iterateTileHeight = tileHeight / sampleSize
            }
            val tileCount = resolutionWidth * resolutionHeight

            val tiles = ArrayList<Tile>(tileCount)
            for (offsetX in 0 until resolutionWidth) {
                for (offsetY in 0 until resolutionHeight) {
                    val tile = Tile()
                    tile.sampleSize = sampleSize
                    // Only base-level tiles start as needed.
                    tile.needed = sampleSize == this.sampleSize
                    // The last column and row end exactly at the source edge so division leaves no
                    // gap.
                    tile.sourceRect = RectF(
                        offsetX * tileWidth,
                        offsetY * tileHeight,
                        if (offsetX == resolutionWidth - 1) sWidth else (offsetX + 1) * tileWidth,
                        if (offsetY == resolutionHeight - 1) sHeight else (offsetY + 1) * tileHeight
                    )
                    // destRect is refilled by mMatrix.mapRect before each use; loadTile renders
                    // from the fullRect copy.
                    tile.destRect = RectF(0F, 0F, 0F, 0F)
                    tile.fullRect = RectF(tile.sourceRect)
                    tiles.add(tile)
                }
            }

            tilesMap[sampleSize] = tiles
            sampleSizeOfSize[sampleSize] = (sWidth / sampleSize).toInt()
            if (sampleSize == 1) {
                break@loop
            }
            sampleSize /= 2
        }

        // Loads the base tiles that are on screen.
        tilesMap[this.sampleSize]?.let {
            updateTileState(this.sampleSize, it)
        }
        postInvalidate()
    }

    /**
     * Renders a tile's part of the path into a bitmap off the main thread. A tile already loading
     * or loaded only gets needed set, and its callback is not called; otherwise the callback runs
     * on the main thread afterwards, even if no bitmap was made.
     */
    private fun loadTile(tile: Tile, redraw: Boolean = false, callback: (() -> Unit)? = null) {
        tile.needed = true
        if (tile.loading || tile.bitmap != null) {
            return
        }
        tile.loading = true // queue
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val path = mPath
                if (path != null) {
                    val rect = tile.fullRect
                    if (rect != null) {
                        val ss = tile.sampleSize.toFloat()
                        synchronized(this@SubScaleView) {
                            // Bitmap size is the tile's source size over its level, e.g. 5120 / 8
                            // = 640 px; the path is scaled by 5/ss and shifted by the tile's
                            // origin divided by ss.
                            tile.bitmap = Bitmap.createBitmap(
                                (rect.width() / ss).toInt(), (rect.height() / ss).toInt(), Bitmap.Config.ARGB_8888
                            ).also {
                                val m = Matrix()
                                m.setScale(5f / ss, 5f / ss)
                                m.postTranslate(-rect.left / ss, -rect.top / ss)
                                val canvas = Canvas(it)
                                canvas.setMatrix(m)
                                canvas.drawPath(path, mLinePaint)
                            }
                        }
                    }
                } else {
                    tile.loading = false
                }
            }
            // Back on the main thread; clearing loading lets drawTile use the bitmap.
            tile.loading = false
            if (redraw) {
                // sampleSize here is the base-level field, so imageLoaded fires once every base
                // tile has a bitmap.
                if (!fullImageLoaded) {
                    var fullLoaded = true
                    for ((ss, list) in tilesMap) {
                        if (ss != sampleSize) continue
                        for (subTile in list) {
                            if (subTile.loading || subTile.bitmap == null) {
                                fullLoaded = false
                                break
                            }
                        }
                    }
                    if (fullLoaded) {
                        fullImageLoaded = true
                        imageLoaded?.invoke()
                    }
                }
                invalidate()
            }
            // Runs whether or not redraw was requested.
            callback?.invoke()
        }
    }


    private fun refreshRequiredTiles() {
        // Otherwise every level is updated against the level for the current zoom.
        if (mPath == null || isPreparing) {
            return
        }
        val sampleSize = getSampleSize(mCurrentScale)
        for ((_, list) in tilesMap) {
            updateTileState(sampleSize, list)
        }
    }

}
