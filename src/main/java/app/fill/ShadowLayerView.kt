/*
 * Overlay view that draws a single shadow bitmap through the inherited mMatrix. setHintColorType
 * picks the bitmap and resizes the view to it through updateSize. mBitmap swaps the bitmap without
 * resizing. onDrawOverlay draws whatever bitmap is current, or nothing while it is null.
 */
package app.fill

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import happy.color.number.zen.coloring.paint.art.R

/**
 * 浮层 - 按提示颜色类型绘制 shadow bitmap
 */
class ShadowLayerView(context: Context) : PathScaleView(context, isFilterBitmap = true) {
    /**
     * The Paint is created on first draw and reused by this view afterwards.
     */
    private val paintLazy = lazy(PaintFactory)
    private val mPaint: Paint get() = paintLazy.value

    private var bitmap2: Bitmap? = null
    /**
     * Assigning through this property does not call updateSize, unlike setHintColorType.
     */
    var mBitmap: Bitmap?
        get() = bitmap2
        set(value) {
            bitmap2 = value
        }

    override fun onDrawOverlay(canvas: Canvas, matrix: Matrix) {
        bitmap2?.also {
            canvas.drawBitmap(it, mMatrix, mPaint)
        }
    }

    /**
     * Paint settings used for the overlay: bitmap filtering and dithering are off, and
     * anti-aliasing is on.
     */
    object PaintFactory : () -> Paint {
        override fun invoke(): Paint {
            val paint = Paint()
            paint.isFilterBitmap = false
            paint.isAntiAlias = true
            paint.isDither = false
            return paint
        }
    }

    /**
     * 根据提示颜色类型加载对应的 shadow bitmap
     * 0: grey, 1: blue, 2: 纯色 #AAAAAA
     */
    fun setHintColorType(colorType: Int) {
        // Any colorType other than 0, 1 or 2 leaves the current bitmap and size as they were.
        when (colorType) {
            0 -> {
                // RGB_565 decodes without an alpha channel at 2 bytes per pixel, so the shadow
                // draws opaque.
                val options = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                bitmap2 =
                    BitmapFactory.decodeResource(resources, R.drawable.shadow_grey, options)
                // The view's size follows the decoded bitmap, which decodeResource may have scaled
                // for screen density.
                updateSize(bitmap2!!.width.toFloat(), bitmap2!!.height.toFloat())
            }

            1 -> {
                val options = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                bitmap2 =
                    BitmapFactory.decodeResource(resources, R.drawable.shadow_blue, options)
                updateSize(bitmap2!!.width.toFloat(), bitmap2!!.height.toFloat())
            }

            2 -> {
                // 创建 1x1 的 #AAAAAA 纯色 bitmap
                bitmap2 = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
                // eraseColor fills the single pixel, and updateSize then receives 1 × 1.
                bitmap2?.eraseColor(Color.parseColor("#AAAAAA"))
                updateSize(bitmap2!!.width.toFloat(), bitmap2!!.height.toFloat())
            }
        }
    }
}
