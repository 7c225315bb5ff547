/*
 * Glide applies this transformation to a thumbnail. The progress value drives both the drawing and
 * the cache key, so transforms with equal progress share cached results and differing ones do not.
 */
package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Draws a picture's colouring progress (0..100) over its thumbnail: a ring along the edge, its
 * filled arc the share already coloured. A finished picture is left as it is.
 */
class ProgressCircleTransform(private val progress: Float) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // No copy is made, so the cached thumbnail stays plain.
        if (progress >= 100f) return toTransform
        val result = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        // A 160 px wide thumbnail gets a 10 px stroke, inset by 10 px on each side.
        val stroke = result.width / 16f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke }
        val oval = RectF(stroke, stroke, result.width - stroke, result.height - stroke)
        paint.color = 0x66000000
        canvas.drawOval(oval, paint)
        paint.color = 0xFFFFFFFF.toInt()
        // The sweep starts at the top (-90°) and runs clockwise. Progress 25 sweeps 90°, and
        // negative progress draws no arc.
        canvas.drawArc(oval, -90f, 360f * progress.coerceAtLeast(0f) / 100f, false, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.ProgressCircleTransform$progress".toByteArray())
    }

    override fun equals(other: Any?) = other is ProgressCircleTransform && other.progress == progress

    override fun hashCode() = progress.hashCode()
}
