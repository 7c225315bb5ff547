package com.welmero.newcolor.view.paint

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import app.fill.FillAnimator
import app.fill.LayoutAnimationEndEnable
import app.fill.PaintCircle
import app.fill.PaintListener
import app.fill.PathCircleUpdateListener
import app.fill.PathScaleView
import app.fill.changeHint
import app.fill.fillAreaCoroutine
import app.model.CellInfo
import app.model.ColorGroup
import app.model.RegionInfo
import com.welmero.colorlib.FillColorCalculator
import com.welmero.newcolor.db.bean.ImgDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * The paint screen's canvas (fragment_paint): the picture's layers (hint, picture, line art),
 * their zoom and pan, and a tap on a region of the selected colour filling it.
 */
class FillColorLayout(context: Context, attributeSet: AttributeSet?) : FillAnimator(context, attributeSet) {

    companion object {
        /** A cell's rect in map pixels: left, top, right, bottom, the last two excluded. */
        @JvmStatic
        fun boundsOf(cell: CellInfo) = intArrayOf(cell.left, cell.top, cell.left + cell.width, cell.top + cell.height)

        @JvmStatic
        fun cellColorHex(cell: CellInfo) = cell.colorHex
    }

    var imgDetail: ImgDetailEntity? = null
    /** Colour type "2": fills show the finished picture's own pixels instead of flat colours. */
    var isTransparent = false
    val colorGroupBeanList = ArrayList<ColorGroup>()
    /** The cells by region id as a decimal string. */
    val cellMap = HashMap<String, CellInfo>()
    val mRegionInfoList = ArrayList<RegionInfo>()
    /** Ids of the filled regions. */
    val mFilledNumArea: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet())
    var mWidth = 0
    var mHeight = 0
    /** Index in colorGroupBeanList of the highlighted group, -1 before any. */
    var selectedIndex = -1
    var currentGroup: ColorGroup? = null
    /** Ids of regions tapped whose fill has not started yet (their ripple still grows). */
    val pendingList: MutableList<Int> = Collections.synchronizedList(ArrayList())
    var mColorFillListener: PaintListener? = null
    var needsReset = false

    /** The hint layer's texture: 0 grey, 1 blue, 2 plain grey. */
    var hintType = 0
        set(value) {
            field = value
            mHintView.setHintColorType(value)
        }

    /** The first unfilled region of the selected colour, or -1. */
    val nextFillRegionNum: Int
        get() = currentGroup?.regionList?.firstOrNull { !it.filled }?.id ?: -1

    /**
     * Each region counts once, as cells are keyed by id.
     */
    fun getTotalCount() = cellMap.size

    /**
     * Scans every cell on each call.
     */
    fun getFinishCount() = cellMap.values.count { it.filled }

    override fun getBitmapWidth() = mWidth.toFloat()

    override fun getBitmapHeight() = mHeight.toFloat()

    /** While not editable (a reset runs) taps are ignored and the reset button hides. */
    fun updateEditState(editable: Boolean) {
        // mAnimating doubles as the tap lock: onPointChanged ignores taps while it is set.
        mAnimating = !editable
        updateResetVisibility(editable)
    }

    /** Highlights the group numbered colorNumber; its unfilled cells show the hint layer. */
    fun selectFillRegion(colorNumber: Int) {
        val index = colorGroupBeanList.indexOfFirst { it.colorIndex == colorNumber }
        if (index >= 0) changeHint(index)
    }

    /** Brings region n to the view's centre, zoomed so it takes about a quarter of the width. */
    fun zoomToRegion(n: Int) {
        val cell = cellMap[n.toString()] ?: return
        // The cell's size on screen at the edit view's current scale.
        val size = max(cell.width, cell.height) * mEditView.mCurrentScale
        // Zooms in only, up to a total scale of 20. Width 1080 and a 90 px cell give factor 3; at
        // scale 10 the cap makes it 2.
        val factor = (width / 4f / size).coerceIn(1f, max(1f, 20f / mCurrentScale))
        mCurrentScale *= factor
        mAnimating = true
        isEnabled = false
        val target = PathScaleView.TargetCenter(
            x = cell.left + cell.width / 2f,
            y = cell.top + cell.height / 2f,
            baseWidth = mWidth,
            baseHeight = mHeight,
            scale = factor
        )
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is PathScaleView) {
                // Only the edit view's animation gets the end action, so it runs once rather than
                // once per layer.
                val onEnd = if (child === mEditView) LayoutAnimationEndEnable(this, null) else null
                child.animateToCenter(target, DecelerateInterpolator(), onEnd)
            }
        }
        updateResetVisibility(true)
    }

    /** Fills region areaId of group groupIdx (an index in colorGroupBeanList) at once. */
    fun fillRegion(groupIdx: Int, areaId: Int) {
        // An unknown area id is ignored. groupIdx must be a valid index, or get throws.
        val cell = cellMap[areaId.toString()] ?: return
        fillCell(colorGroupBeanList[groupIdx], cell, null)
    }

    /** A tap at map pixel (x, y): a region of the selected colour not yet filled is filled. */
    override fun onPointChanged(x: Int?, y: Int?) {
        if (x == null || y == null || x >= mWidth || y >= mHeight || mAnimating) return
        val regions = mRegionPixels ?: return
        // White or transparent pixels give -1, which matches no cell, so the tap is dropped.
        val cell = cellMap[FillColorCalculator.regionOf(regions[y * mWidth + x]).toString()] ?: return
        val group = currentGroup ?: return
        // Only regions of the selected colour respond.
        if (group.regionList.none { it.id == cell.id }) return
        fillCell(group, cell, floatArrayOf(x.toFloat(), y.toFloat()))
    }

    /** A long press goes to the view's long-click listener (the debug fill-all). */
    override fun onOffsetChanged(l: Int, t: Int) {
        performLongClick()
    }

    private fun fillCell(group: ColorGroup, cell: CellInfo, tap: FloatArray?) {
        // Marking the cell before anything else makes a repeated tap or fillRegion a no-op.
        if (cell.filled) return
        cell.filled = true
        mFilledNumArea.add(cell.id)
        // Other threads touch coloredNumbers too, so each add holds its lock.
        imgDetail?.coloredNumbers?.let { synchronized(it) { it.add(cell.id) } }
        pendingList.add(cell.id)
        val circle = if (tap != null && mEnableRipple) startRipple(cell, tap[0], tap[1]) else null
        // Without a ripple (no tap, ripples off, or no region map) the fill starts at once;
        // otherwise it starts when the ripple ends.
        if (circle == null) launchFill(cell, null)
        mColorFillListener?.onRegionChanged(group.colorIndex, cell.id)
    }

    private fun launchFill(cell: CellInfo, circle: PaintCircle?) {
        // The fill runs off the main thread, and the region leaves pendingList as it starts.
        MainScope().launch(Dispatchers.Default) {
            pendingList.remove(cell.id)
            fillAreaCoroutine(cell, this@FillColorLayout, cell.id, circle)
        }
    }

    /**
     * A circle growing from the tap over the cell's coloured pixels; the real fill starts when it
     * has covered the cell.
     */
    private fun startRipple(cell: CellInfo, x: Float, y: Float): PaintCircle? {
        val regions = mRegionPixels ?: return null
        val colored = mColoredPixels
        val color = Color.parseColor(cell.colorHex)
        // Pixels outside the region stay 0, which is transparent.
        val pixels = IntArray(cell.width * cell.height)
        for (row in 0 until cell.height) {
            for (col in 0 until cell.width) {
                val i = (cell.top + row) * mWidth + cell.left + col
                if (FillColorCalculator.regionOf(regions[i]) != cell.id) continue
                pixels[row * cell.width + col] = if (isTransparent && colored != null) colored[i] else color
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, cell.width, cell.height, Bitmap.Config.ARGB_8888)
        val circle = PaintCircle(x, y, cell, bitmap)
        // Distance to the cell's farthest corner. A tap at (10, 10) in a 100 by 60 cell at the
        // origin gives hypot(90, 50) ≈ 103, so the ripple lasts 302 ms.
        val radius = hypot(
            max(x - cell.left, cell.left + cell.width - x),
            max(y - cell.top, cell.top + cell.height - y)
        )
        // The +1 keeps truncation from stopping short of the corner.
        val animator = ValueAnimator.ofInt(0, radius.toInt() + 1)
        animator.duration = min(600L, 200L + radius.toLong())
        animator.addUpdateListener(PathCircleUpdateListener(animator, circle, this))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                launchFill(cell, circle)
            }
        })
        mEditView.mRippleAnimTaskList.add(circle)
        animator.start()
        return circle
    }
}
