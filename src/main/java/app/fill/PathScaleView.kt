/*
 * An image view that draws one bitmap through its own image-to-view matrix, mMatrix, which is
 * first fitted to a padded screen area and then zoomed and panned. setImageBitmap or updateSize
 * sets the content size and resets mMatrix to the fitted default. The scale and translate methods
 * change mMatrix and mCurrentScale, then notify onMatrixChanged and invalidate. Every animation
 * goes through animateMatrix, which animates the scale and applies translation in small steps, and
 * finishAnimation snaps to the exact target. Subclasses extend drawing through onBeforeDraw,
 * onDrawOverlay and onMatrixChanged, because onDraw is final.
 */
package app.fill

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.Interpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import ui.util.ScreenUtils
import com.welmero.newcolor.App
import happy.color.number.zen.coloring.paint.art.R
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

open class PathScaleView(
    context: Context,
    isFilterBitmap: Boolean
) : AppCompatImageView(context) {
    /**
     * Drawn only while it is non-null and not recycled.
     */
    private var bitmap: Bitmap? = null
    /**
     * Content size in image units, used for fitting and for mapping corners and centers; both stay
     * 0 until a bitmap or size is set.
     */
    var sWidth = 0f
    var sHeight = 0f
    var mIsFilterBitmap: Boolean
    /**
     * The screen-sized clip, in view coordinates, measured once on first draw.
     */
    val mVisibleRectF: RectF by lazy {RectF(0f, 0f, mScreenWidth, mScreenHeight)}

    val mDensity: Float by lazy{resources.displayMetrics.density}
    /**
     * Height kept free below the fitted image.
     */
    val mBottom: Float by lazy{context.resources.getDimensionPixelSize(R.dimen.sw_130dp).toFloat()}

    val mScreenWidth:Float by lazy{ScreenUtils.getScreenWidth().toFloat()}
    val mScreenHeight:Float by lazy{ScreenUtils.getScreenHeight().toFloat()}

    /**
     * Horizontal margin on each side of the fitted image, wider on tablets.
     */
    private val mLeftRightPadding: Float by lazy {
        if (App.isTabletDeviceType){context.resources.getDimensionPixelSize(R.dimen.sw_40dp).toFloat()}else{context.resources.getDimensionPixelSize(R.dimen.sw_20dp).toFloat()}}

    /**
     * mCurrentScale tracks the uniform scale in mMatrix; mDefaultScale is the fitted scale it
     * returns to on reset.
     */
    var mCurrentScale = 1f
    var mDefaultScale = 1f
    val points = floatArrayOf(0f, 0f)
    /**
     * Scratch buffers reused by translateClamped; points1 starts at 0,0 because sWidth and sHeight
     * are still 0 here, and it is rewritten before each use.
     */
    val points1 = floatArrayOf(sWidth, sHeight)
    val pointF = PointF()


    var mMatrix = Matrix()
    /**
     * Computed on first access and recomputed whenever a new size is set, from sWidth and sHeight. It also sets
     * mDefaultScale and mCurrentScale as a side effect. Example: a 2048x2048 image into a
     * 1000x1950 box gives scale 1000/2048 ≈ 0.488.
     */
    val mDefaultMatrix : Matrix by lazy {
        val matrix = Matrix()
        fitDefaultMatrix(matrix)
        matrix
    }

    val mBitmapPaint: Paint by lazy{
        val paint = Paint()
        paint.isFilterBitmap = false
        paint.isDither = false
        paint
    }

    /**
     * Scratch copy of mMatrix used by scaleAround to map its pivot.
     */
    private val tempMatrix = Matrix()

    /**
     * Target coordinates are in a baseWidth x baseHeight space and are converted to image units;
     * for example x 1024 with base 2048 and sWidth 1000 gives 500. Scale is relative, so 2 doubles
     * the current zoom. scaleAround pivots on the target's screen position, so that point stays
     * still while scaling, and the precomputed distance then brings it to the view center.
     */
    open fun animateToCenter(
        target: TargetCenter,
        interpolator: Interpolator?,
        onCompleted: (() -> Unit)?
    ) {
        val centerX = target.x * sWidth / target.baseWidth
        val centerY = target.y * sHeight / target.baseHeight
        val realScale = target.scale * mCurrentScale
        val targetPoint = floatArrayOf(centerX, centerY)
        mMatrix.mapPoints(targetPoint)
        // width / 2 is integer division, so an odd width rounds the center down by half a pixel.
        val tempStartTranslateDx = width / 2 - targetPoint[0]
        val tempStartTranslateDy = height / 2 - targetPoint[1]
        animateMatrix(
            TargetCenter(
                x = centerX,
                y = centerY,
                scale = realScale,
                distanceX = tempStartTranslateDx,
                distanceY = tempStartTranslateDy
            ),
            600, interpolator, onCompleted
        )
    }

    /**
     * Animates to an absolute scale that fits the image top-left aligned in the area from
     * startPadding and top to the screen edges. The pivot is the image origin, which stays fixed
     * while scaling, and the translation moves it from its current screen position to where that
     * fit places it.
     */
    fun animateToStart(
        startPadding: Float,
        top: Float,
        interpolator: Interpolator?,
        onCompleted: (() -> Unit)?
    ) {
        val targetPoint = floatArrayOf(0f, 0f)
        mMatrix.mapPoints(targetPoint)
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, sWidth, sHeight), RectF(
                startPadding, top, mScreenWidth - startPadding,
                mScreenHeight
            ),
            Matrix.ScaleToFit.START
        )
        val float = floatArrayOf(0f, 0f)
        matrix.mapPoints(float)
        val distanceX = float[0] - targetPoint[0]
        val distanceY = float[1] - targetPoint[1]
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        val animScale = matrixValues[Matrix.MSCALE_X]
        animateMatrix(
            TargetCenter(
                x = 0f,
                y = 0f,
                scale = animScale,
                distanceX = distanceX,
                distanceY = distanceY
            ),
            1000, interpolator, onCompleted
        )
    }

    /**
     * Same reset as setImageBitmap, for content with no bitmap; any zoom or pan is discarded.
     */
    fun updateSize(svgWidth: Float, svgHeight: Float) {
        sWidth = svgWidth
        sHeight = svgHeight
        fitDefaultMatrix(mDefaultMatrix)
        mMatrix.set(mDefaultMatrix)
        invalidate()
    }

    /**
     * Fits the content centered into the padded area above mBottom. With a 2048x2048 image on a
     * 1080x2340 screen, padding 20 and mBottom 130, the box is 1040x2210, the scale is about 0.508
     * and the top offset is (2210-1040)/2 = 585. It also resets mCurrentScale, so callers must
     * reset mMatrix to match, as both callers do.
     */
    private fun fitDefaultMatrix(matrix: Matrix) {
        matrix.setRectToRect(
            RectF(0f, 0f, sWidth, sHeight), RectF(
                mLeftRightPadding, 0f, mScreenWidth - mLeftRightPadding,
                mScreenHeight - mBottom
            ),
            Matrix.ScaleToFit.CENTER
        )
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        mDefaultScale  = matrixValues[Matrix.MSCALE_X]
        mCurrentScale = mDefaultScale
    }

    open val fillTag: String
        get() = "normal"

    open fun onMatrixChanged() {}
    open fun onDrawOverlay(canvas: Canvas, matrix: Matrix) {}
    open fun onBeforeDraw() {}

    /**
     * x and y are the pivot; scale is an absolute target, and distanceX and distanceY are the
     * total translation in view pixels. baseWidth and baseHeight are read only by animateToCenter.
     */
    data class TargetCenter(
        val x: Float = 0f,
        val y: Float = 0f,
        val baseWidth: Int = 2048,
        val baseHeight: Int = 2048,
        val scale: Float = 1f,
        val distanceX: Float = 0f,
        val distanceY: Float = 0f
    )

    /**
     * When the scale is unchanged it animates a fraction from 0 to 1 for translation only.
     * Otherwise it animates the scale value, scales around the target each frame, and derives
     * translation progress from how far the scale has moved. For example, going from scale 1 to 3,
     * a value of 2 gives progress 0.5, so half of the distance has been applied.
     */
    fun animateMatrix(
        target: TargetCenter,
        duration: Int,
        interpolator: Interpolator?,
        onCompleted: (() -> Unit)?
    ) {
        val targetScale = target.scale
        val initStartScale = mCurrentScale
        // translation progress applied so far, from 0 to 1
        val startScaleRef = Ref.FloatRef()
        /**
         * Exact float comparison; any difference at all takes the scaling branch, which would
         * divide by zero if the scales matched.
         */
        val anim = if (initStartScale == targetScale) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val scale = animation.animatedFraction
                        translateByDistance(startScaleRef.element, scale, target)
                        startScaleRef.element = scale
                    }
                })
            }
        } else {
            ValueAnimator.ofFloat(initStartScale, targetScale).apply {
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val scale = animation.animatedValue as Float
                        scaleAround(scale, target)
                        val progress =
                            (scale - initStartScale) / (targetScale - initStartScale)
                        // At or below the start scale the progress is not positive, so no
                        // translation is applied.
                        if (progress > 0) {
                            translateByDistance(startScaleRef.element, progress, target)
                            startScaleRef.element = progress
                        }
                    }
                })
            }
        }
        /**
         * A null interpolator makes ValueAnimator run linearly.
         */
        anim.interpolator = interpolator
        anim.duration = duration.toLong()
        /**
         * Both cancel and end settle the matrix in finishAnimation, so the callback also runs when
         * the animation is cut short.
         */
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                finishAnimation(
                    startScale = startScaleRef.element,
                    targetScale = targetScale,
                    target = target,
                    onCompleted = onCompleted
                )
            }

            override fun onAnimationEnd(animation: Animator) {
                finishAnimation(
                    startScale = startScaleRef.element,
                    targetScale = targetScale,
                    target = target,
                    onCompleted = onCompleted
                )
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        anim.start()
        invalidate()
    }

    /**
     * Maps the image center through the current and default matrices and animates back to the
     * default scale, pivoting on that center. For example, a current center at (700,900) and a
     * default at (540,1170) give a distance of (160,-270), which is negated to (-160,270).
     */
    fun animateReset(
        duration: Int,
        onCompleted: (() -> Unit)?
    ) {
        val centerX = sWidth / 2
        val centerY = sHeight / 2
        val targetPoint = floatArrayOf(centerX, centerY)
        mMatrix.mapPoints(targetPoint)
        val defaultPoint = floatArrayOf(centerX, centerY)
        mDefaultMatrix.mapPoints(defaultPoint)
        val distanceX = targetPoint[0] - defaultPoint[0]
        val distanceY = targetPoint[1] - defaultPoint[1]

        animateMatrix(
            TargetCenter(
                x = centerX,
                y = centerY,
                scale = mDefaultScale,
                distanceX = -distanceX,
                distanceY = -distanceY
            ),
            duration, null, onCompleted
        )
    }

    /**
     * scale is absolute; it is turned into a factor on the current zoom, so going from 2 to 3
     * gives 1.5. The pivot is the target's current screen position, so that point stays fixed.
     */
    fun scaleAround(scale: Float, target: TargetCenter) {
        val relativeScale = scale / mCurrentScale
        tempMatrix.reset()
        tempMatrix.set(mMatrix)
        val targetPoint = floatArrayOf(target.x, target.y)
        tempMatrix.mapPoints(targetPoint)
        mCurrentScale *= relativeScale
        mMatrix.postScale(relativeScale, relativeScale, targetPoint[0], targetPoint[1])
        onMatrixChanged()
        invalidate()
    }


    /**
     * The factor is relative and the pivot is in view coordinates; no limits are applied.
     */
    open fun scaleBy(scale: Float, pivotX: Float, pivotY: Float) {
        mCurrentScale *= scale
        mMatrix.postScale(scale, scale, pivotX, pivotY)
        onMatrixChanged()
        invalidate()
    }

    // pan by (dx, dy), limited so the image's edges don't cross the view's center
    open fun translateClamped(dx: Float, dy: Float) {
        // Maps the image's top-left and bottom-right corners to view coordinates. With the left
        // edge at 100 in a 1080-wide view, dx 600 is cut to 440. If an edge has already crossed
        // the center, a pan toward it moves the image back by the overshoot.
        points[0] = 0f
        points[1] = 0f
        points1[0] = sWidth
        points1[1] = sHeight
        mMatrix.mapPoints(points)
        mMatrix.mapPoints(points1)

        pointF.set(0f, 0f)
        if (dx > 0) pointF.x = min(dx, width / 2 - points[0])
        if (dx < 0) pointF.x = max(dx, width / 2 - points1[0])
        if (dy > 0) pointF.y = min(dy, height / 2 - points[1])
        if (dy < 0) pointF.y = max(dy, height / 2 - points1[1])

        mMatrix.postTranslate(pointF.x, pointF.y)
        onMatrixChanged()
        invalidate()
    }

    /**
     * Clips first, then runs the pre-draw hook and draws the bitmap, and draws the overlay last
     * with the same matrix so it sits on top; the overlay is drawn even when there is no bitmap.
     */
    final override fun onDraw(canvas: Canvas) {
        canvas.clipRect(mVisibleRectF)
        onBeforeDraw()

        val j1 = bitmap
        if (j1 != null && !j1.isRecycled) {
            mBitmapPaint.isFilterBitmap = false
            canvas.drawBitmap(j1, mMatrix, mBitmapPaint)
        }

        onDrawOverlay(canvas, mMatrix)
    }

    /**
     * The first parameter is the progress already applied, so only the difference is added; for
     * example, moving from 0.3 to 0.5 with distanceX 200 translates 40 px.
     */
    fun translateByDistance(scale: Float, progress: Float, target: TargetCenter) {
        val relativeProgress = progress - scale
        val distanceX = relativeProgress * target.distanceX
        val distanceY = relativeProgress * target.distanceY
        mMatrix.postTranslate(distanceX, distanceY)
        onMatrixChanged()
        invalidate()
    }

    private fun finishAnimation(
        startScale: Float,
        targetScale: Float,
        target: TargetCenter,
        onCompleted: (() -> Unit)?
    ) {
        // If progress is below 1, it snaps the scale and applies the remaining translation; for
        // example, 0.8 leaves 0.2 of the distance. It then forces mCurrentScale to the exact
        // target before calling onCompleted.
        if (startScale < 1) {
            if (mCurrentScale != targetScale) {
                scaleAround(targetScale, target)
            }
            translateByDistance(startScale, 1f, target)
        }
        mCurrentScale = targetScale
        if (onCompleted != null) {
            onCompleted()
        }
        invalidate()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * A null bitmap clears the drawing but keeps the previous size and matrix. super is not
     * called, so only onDraw draws the bitmap.
     */
    override fun setImageBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            sWidth = bitmap.width.toFloat()
            sHeight = bitmap.height.toFloat()
            fitDefaultMatrix(mDefaultMatrix)
            mMatrix.set(mDefaultMatrix)
        }
        this.bitmap = bitmap
        onMatrixChanged()
        invalidate()
    }

    init {
        mIsFilterBitmap = isFilterBitmap
        // MATRIX scale type stops ImageView from applying its own fitting.
        scaleType = ImageView.ScaleType.MATRIX
    }

}
