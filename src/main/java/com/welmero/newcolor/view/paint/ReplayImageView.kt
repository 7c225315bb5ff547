/*
 * Replays a coloring by filling saved regions one after another into a bitmap that the view draws
 * scaled to its width. setup must run first: it decodes the region map at a reduced sample scale
 * and picks a canvas, either a white bitmap or, in alpha mode, the finished image. It then loads
 * region data and renders the line overlay. play fills each colored region on the Default
 * dispatcher at about one region per 20 ms, invalidating after each, then calls the end callback
 * after a pause. reset clears the canvas for another run, and release recycles the bitmaps under
 * the same lock the fill step takes.
 */
package com.welmero.newcolor.view.paint

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.imageview.ShapeableImageView
import com.welmero.colorlib.FillColorCalculator
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.util.MemoryUtil

import java.util.ArrayList
import java.util.HashMap

import app.coloring.PaintViewModel
import app.coloring2.BitmapScaler
import app.coloring2.CellConfigLoader
import app.coloring2.ColorFlowFiles

import kotlin.jvm.internal.Ref
import app.util.SvgPaths

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.model.CellInfo
import app.model.ColorGroup
import app.model.RegionInfo

class ReplayImageView(context: Context?, attrs: AttributeSet?) : ShapeableImageView(context!!, attrs) {

    /**
     * Decoded region map, scaled to bitmapWidth by bitmapHeight; every replay fill step reads it.
     */
    private var baseBitmap: Bitmap? = null
    /**
     * Finished image in alpha mode; when present it is the same object as colorBitmap, so release
     * frees it through colorBitmap.
     */
    private var fillBitmap: Bitmap? = null
    private var colorBitmap: Bitmap? = null
    /**
     * Working size after dividing the decoded map by sampleScale; 1024 is used when a dimension
     * comes out as zero.
     */
    private var bitmapWidth = 1024
    private var bitmapHeight = 1024
    private var sampleScale: Int = 1//1正常大小 2 缩小一倍

    private var hostActivity: FragmentActivity? = null
    private var alphaMode = false
    private val drawMatrix = Matrix()
    private var paint: Paint? = null
    private var imgDetail: ImgDetailEntity? = null
    private var playJob: Job? = null
    /**
     * Counts play runs; from the second run on the canvas is cleared before filling, and reset
     * does nothing while it is 0.
     */
    private var replayCount = 0
    /**
     * Written on the main thread and read between regions on the Default dispatcher, hence
     * volatile.
     */
    @Volatile
    private var stopped: Boolean = false
    private val frameDelay = 20L
    @Volatile
    private var calculating: Boolean = false

    /**
     * Line art rendered once at working size and drawn above colorBitmap.
     */
    private var overlayBitmap: Bitmap? = null

    private var animEndCallback: (() -> Unit)? = null

    private var regionMap: HashMap<String, CellInfo>? = null
    private var fillList: ArrayList<ColorGroup>? = null
    private var lineList: ArrayList<RegionInfo>? = null
    private var coloredNumbers: List<Int>? = null
    private var linePath: Path? = null

    /**
     * linePath must already exist; it stays empty when the saved paint file is absent.
     */
    private fun getLinePath() {
        val folder = ColorFlowFiles.paintFile(imgDetail?.id)
        if (folder.exists()) {
            SvgPaths.parseSvgPaths(folder, linePath!!)
        }
    }

    /**
     * Created lazily because onDraw can run before setup.
     */
    fun ensurePaint() {
        if (paint == null) {
            paint = Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
                isDither = true
            }
        }
    }

    fun setup(
        mapFilePath: String,
        imgDetail1: ImgDetailEntity,
        activity: FragmentActivity,
        viewmodel: PaintViewModel?,
        onReady: () -> Unit
    ) {
        try {
            imgDetail = imgDetail1
            hostActivity = activity
            regionMap = viewmodel?.colorInfoMap
            fillList = viewmodel?.colorInfoList
            lineList = viewmodel?.regionList
            coloredNumbers = viewmodel?.selectedRegions
            // Low-end devices work at a quarter of the map size, others at half: a 2048 px map
            // becomes 512 or 1024 px.
            sampleScale = if (MemoryUtil.isLowEndDevice()) 4 else 2

            val options = BitmapFactory.Options().apply {
                inMutable = true
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }

            // The view model's thumbnail memory is decoded into when it is alive and mutable;
            // otherwise the thumbnail is recycled and dropped.
            var reused = false
            val reusable = viewmodel?.thumbnailBitmap
            if (reusable != null && !reusable.isRecycled && reusable.isMutable) {
                options.inBitmap = reusable
                reused = true
            }

            if (!reused) {
                viewmodel?.thumbnailBitmap?.recycle()
                viewmodel?.thumbnailBitmap = null
            }

            baseBitmap = BitmapFactory.decodeFile(ColorFlowFiles.mapFile(imgDetail1.id).absolutePath, options)
            bitmapWidth = (baseBitmap?.width ?: 0) / sampleScale
            bitmapHeight = (baseBitmap?.height ?: 0) / sampleScale
            if (bitmapWidth == 0) {
                bitmapWidth = 1024
            }
            if (bitmapHeight == 0) {
                bitmapHeight = 1024
            }

            // Scaling without filtering copies pixels instead of blending neighbours, so map
            // values are not mixed at region borders.
            baseBitmap?.takeIf { !it.isRecycled }?.apply {
                baseBitmap =
                    this.scale(bitmapWidth, bitmapHeight, false)
            }

            alphaMode = (imgDetail1.color_type == "2")
            // Without a map there is nothing to replay, so setup ends without calling onReady.
            if (baseBitmap == null) {
                return
            }
            if (fillBitmap == null && alphaMode) {
                val fillFile = ColorFlowFiles.finishedFile(mapFilePath)
                if(fillFile.exists()){
                    // The thumbnail may already back the decoded map, so this decode gets its own
                    // memory and is subsampled instead.
                    options.inBitmap = null
                    options.inSampleSize = sampleScale
                    fillBitmap = BitmapFactory.decodeFile(fillFile.absolutePath, options)
                    fillBitmap?.setHasAlpha(true)
                    // Subsampling may not land exactly on the working size, so a height mismatch
                    // triggers an explicit rescale.
                    fillBitmap = if (fillBitmap?.height == bitmapHeight) {
                        fillBitmap
                    } else {
                        BitmapScaler.scaleBitmap(fillBitmap, bitmapWidth, bitmapHeight)
                    }
                    FillColorCalculator.transparent(fillBitmap, bitmapWidth, bitmapHeight)
                }
            }
            if (fillBitmap != null) {
                colorBitmap = fillBitmap
            } else {
                colorBitmap = Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    Bitmap.Config.ARGB_8888
                ).apply { setHasAlpha(true); eraseColor(Color.WHITE) }
            }

            // If any of the three view model collections is missing or empty, all three are
            // replaced and rebuilt together from the image entity.
            if(regionMap == null || regionMap!!.isEmpty() || fillList == null || fillList!!.isEmpty() || lineList == null || lineList!!.isEmpty()){
                regionMap = HashMap<String, CellInfo>()
                fillList = ArrayList<ColorGroup>()
                lineList = ArrayList<RegionInfo>()
                CellConfigLoader.parse(imgDetail1, regionMap!!,fillList!!,lineList!!)
            }

            if(coloredNumbers == null){
                coloredNumbers = imgDetail1.coloredNumbers
            }
            // The path is built once per view; later setups reuse it already scaled.
            if(linePath == null){
                linePath = Path()
                getLinePath()
                val matrix = Matrix()
                val scale = 1f / sampleScale
                matrix.postScale(scale, scale)
                linePath!!.transform(matrix,linePath!!)//按采样比例缩小路径
            }

            ensurePaint()
            overlayBitmap = createBitmap(bitmapWidth, bitmapHeight)
            val cavas = Canvas(overlayBitmap!!)
            cavas.drawPath(linePath!!, paint!!)
            onReady()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCalculating(): Boolean {
        return this.calculating
    }

    /**
     * stopped is raised before cancel so a running loop also exits at its next region check.
     */
    fun release() {
        stopped = true
        playJob?.cancel()

        // Same lock as the per-region fill, so bitmaps are never recycled in the middle of a fill.
        synchronized(this) {
            overlayBitmap?.recycle()
            overlayBitmap = null
            colorBitmap?.recycle()
            colorBitmap=null
            fillBitmap = null
            baseBitmap?.recycle()
            baseBitmap=null
        }

        regionMap = null
        fillList = null
        lineList = null
        coloredNumbers = null
    }

    fun play() {
        if(colorBitmap == null || coloredNumbers == null || regionMap == null) return
        if (colorBitmap!!.isRecycled) return
        // Calling play during a run cancels it instead of starting another, so the call acts as a
        // toggle.
        if (playJob?.isActive == true) {
            playJob?.cancel()
            return
        }
        stopped = false
        // Holds a fill's start time, then its duration, for pacing.
        val costTime = Ref.LongRef()
        playJob = hostActivity?.lifecycleScope?.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.Default) {
                    val bitmap = colorBitmap ?: return@withContext
                    if (!bitmap.isRecycled) {
                        replayCount += 1
                        // The first run fills the canvas as setup left it; later runs clear the
                        // previous result first.
                        if (replayCount > 1) {
                            if (!alphaMode) {
                                bitmap.eraseColor(Color.WHITE)
                            } else {
                                FillColorCalculator.transparent(fillBitmap, bitmapWidth, bitmapHeight)
                            }
                            postInvalidate()
                        }
                        delay(frameDelay)
                        // Returning from withContext here ends the run early and also skips the
                        // pause and the end callback.
                        coloredNumbers?.forEach { regionId ->
                            if (stopped) return@withContext
                            costTime.element = System.currentTimeMillis()
                            synchronized(this@ReplayImageView) {
                                // Skips this region once release has recycled or dropped a bitmap
                                // or the map.
                                if(
                                    baseBitmap == null ||
                                    baseBitmap!!.isRecycled ||
                                    colorBitmap == null ||
                                    colorBitmap!!.isRecycled ||
                                    fillBitmap != null && fillBitmap!!.isRecycled ||
                                    regionMap == null
                                ) {
                                    return@synchronized
                                }
                                val region = regionMap!![regionId.toString()]
                                // Alpha mode needs no colour, so 0 is passed; otherwise the
                                // region's hex colour is parsed.
                                val colorInt = if (!alphaMode) Color.parseColor(region?.colorHex) else null
                                if (!stopped) {
                                    calculating = true
                                    FillColorCalculator.replayFill(
                                        colorInt?:0,
                                        region?.let { computeRegionRect(sampleScale, it) },
                                        regionId,
                                        bitmapWidth,
                                        baseBitmap,
                                        colorBitmap,
                                        fillBitmap,
                                        alphaMode
                                    )
                                    calculating = false
                                }
                            }
                            costTime.element = System.currentTimeMillis() - costTime.element
                            // Pads each region to at least frameDelay: a fill taking 7 ms waits 13
                            // ms, one taking 25 ms waits 0.
                            delay(maxOf(frameDelay - costTime.element, 0L))
                            postInvalidate()
                        }
                    }
                    delay(1500)//动画完成时间
                    withContext(Dispatchers.Main) {
                        animEndCallback?.invoke()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun reset() {
        stopped = true
        playJob?.cancel()
        if(colorBitmap != null && !colorBitmap!!.isRecycled){
            // Before any run the canvas is still as setup left it, so nothing is cleared;
            // replayCount is kept, so the next play clears first.
            if (replayCount < 1) return
            if (!alphaMode) {
                colorBitmap!!.eraseColor(Color.WHITE)
            } else {
                FillColorCalculator.transparent(fillBitmap, bitmapWidth, bitmapHeight)
            }
            postInvalidate()
        }
    }

    /**
     * Width sets a uniform scale: a 1024 px bitmap in a 540 px wide view is drawn at about 0.53 in
     * both directions.
     */
    override fun onDraw(canvas: Canvas) {
        ensurePaint()
        if(colorBitmap != null && !colorBitmap!!.isRecycled){
            // Transparent pixels of the alpha-mode canvas show white instead of the view
            // background.
            if (alphaMode) canvas.drawColor(Color.WHITE)
            val scale = width.toFloat() / colorBitmap!!.width
            drawMatrix.reset()
            drawMatrix.postScale(scale, scale)
            canvas.drawBitmap(colorBitmap!!, drawMatrix, paint)
            canvas.save()
            if(overlayBitmap != null){
                canvas.drawBitmap(overlayBitmap!!,drawMatrix,paint)
            }
        }
        // The parent's own drawing goes on top of the replay layers.
        super.onDraw(canvas)
    }

    /**
     * The callback fires on the main thread, only after a run finishes without being stopped.
     */
    fun setAnimEenCallback(onAnimEnd: (() -> Unit)) {
        this.animEndCallback = onAnimEnd
    }

    fun setCalculating(value:Boolean) {
        this.calculating = value
    }

    companion object{
        /**
         * Returns left, top, right, bottom in bitmap space; integer division truncates, so left 101,
         * top 50, width 200, height 60 at scale 2 gives 50, 25, 150, 55.
         */
        fun computeRegionRect(scale: Int, region: CellInfo): IntArray {
            // Each value is divided separately, so right and bottom can be one below dividing the
            // far edge: left 101, width 201 at scale 2 gives right 150, not 151.
            val left = region.left / scale
            val top = region.top / scale
            val right = region.width / scale + left
            val bottom = region.height / scale + top
            return intArrayOf(left, top, right, bottom)
        }
    }
}
