/*
 * A full-size layout that stacks an image view drawn through a matrix, a view rendered on a
 * software layer and a sub-scale view, each created lazily on first access. While the layout is
 * enabled, each touch goes to a scale detector and then to a gesture detector, and both get
 * listeners that hold this layout. The companion helpers share one point: mapTouchToBitmap writes
 * the bitmap coordinate into it, and only then do pointOf and isOutOfBounds read a current value.
 */
package app.fill

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.GestureDetectorCompat
import app.subscale.SubScaleView
import za.ScaleDetector

open class FillAnimator(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    companion object {
        var debugEnabled = false

        /** Anti-aliasing, dithering and filtering of the line art's paint. */
        const val paintFlag = true

        @JvmStatic
        fun pointOf(animator: FillAnimator) = animator.mPoint

        // Maps view coordinates into bitmap coordinates through the inverse of the edit view's matrix
        @JvmStatic
        fun mapTouchToBitmap(animator: FillAnimator, x: Float, y: Float) {
            animator.apply {
                val mValues = floatArrayOf(x, y)
                val mInverse = Matrix()
                // If the matrix cannot be inverted, invert returns false and leaves mInverse as
                // the identity, so the view coordinates pass through unchanged.
                mEditView.mMatrix.invert(mInverse)
                mInverse.mapPoints(mValues)
                // toInt truncates toward zero. With scale 2 and translation 100, view x 301 maps
                // to 100.5 and then to 100. A value such as -0.5 becomes 0 and passes the bounds
                // check.
                mPoint.x = mValues[0].toInt()
                mPoint.y = mValues[1].toInt()
                mPoint
            }
        }

        @JvmStatic
        fun isOutOfBounds(animator: FillAnimator) = with(animator) {
            // The upper bound is inclusive, so with the default 2048 size, x equal to 2048 still
            // counts as inside.
            mPoint.x > getBitmapWidth() || mPoint.y > getBitmapHeight() || mPoint.x < 0 || mPoint.y < 0
        }
    }

    val mEditView by lazy {
        EditView(context).apply {
            scaleType = ImageView.ScaleType.MATRIX
            layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
    }
    val mHintView by lazy {
        ShadowLayerView(context).apply {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
    }
    /**
     * One mutable instance, overwritten by every mapTouchToBitmap call; pointOf hands out this
     * same object, not a copy.
     */
    private val mPoint: Point by lazy {
        Point()
    }
    val mPathScaleView by lazy {
        SubScaleView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
    var paintBitmap: Bitmap? = null
    var mRegionPixels: IntArray? = null
    var mColoredPixels: IntArray? = null
    var mCurrentScale = 1f
    var mAnimating = false
    var needsRedraw = false
    var showResetBtn: ((Int) -> Unit)? = null
    /**
     * Both listeners receive this layout while it is still being constructed. The detectors that
     * use them are built lazily on the first touch.
     */
    internal val gestureListener = LayoutGestureListener(this)
    internal val touchListener = ScaleDetectorListener(this)
    private val gestureDetector by lazy { GestureDetectorCompat(context, gestureListener) }
    private val scaleGestureDetector by lazy { ScaleDetector(context, touchListener) }
    var mLinePath = Path()
    var mEnableRipple: Boolean = true

    open fun getEditScale() = mEditView.mCurrentScale
    /**
     * These default sizes feed isOutOfBounds; a subclass with a different bitmap size must
     * override both.
     */
    open fun getBitmapWidth() = 2048f
    open fun getBitmapHeight() = 2048f
    open fun onPointChanged(x: Int?, y: Int?) {
    }

    open fun onOffsetChanged(l: Int, t: Int) {
    }

    open fun getRippleAnimTaskList() = mEditView.mRippleAnimTaskList

    /**
     * If showResetBtn is null, nothing happens; otherwise a hidden button gets GONE rather than
     * INVISIBLE.
     */
    fun updateResetVisibility(visible: Boolean) {
        if (visible) {
            showResetBtn?.invoke(View.VISIBLE)
        } else {
            showResetBtn?.invoke(View.GONE)
        }
    }

    /**
     * The method is final and always returns true, so this layout claims every gesture stream,
     * even when disabled and the event is ignored.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            event?.let {
                scaleGestureDetector.onTouchEvent(event)
                gestureDetector.onTouchEvent(event)
            }
        }
        return true
    }
}
