package app.coloring2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import happy.color.number.zen.coloring.paint.art.R

/**
 * The watermark on a shared or saved picture (written from its callers, the share sheet's image
 * share and save): the app's name in the bottom right corner of a copy of the picture.
 */
object WatermarkUtil {
    fun addWatermark(context: Context, bitmap: Bitmap): Bitmap {
        // The copy is mutable so the Canvas can draw on it; the caller's bitmap is left unchanged.
        val output = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // Sizes scale with the width: a 1000 px picture gets 50 px text, a 25 px margin and a
            // 6.25 px shadow.
            textSize = output.width / 20f
            textAlign = Paint.Align.RIGHT
            setShadowLayer(textSize / 8, 0f, 0f, Color.GRAY)
        }
        val margin = output.width / 40f
        // With right alignment, x is the text's right end, and y is its baseline.
        Canvas(output).drawText(context.getString(R.string.app_name), output.width - margin, output.height - margin, paint)
        return output
    }
}
