package widget.animation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.min

/**
 * A palette button: a disc in the group's colour with its number, an optional shape over it, a
 * pie of the filled share while the group is unfinished and a larger disc while it is selected.
 */
class NumberPainter : Drawable() {
    var text = ""
    var fillColor = Color.GRAY
    var shapePath: Path? = null
    var shapeColor = 0
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    var textSize = 36f
    var textWidth = 0f
    var textHeightOffset = 0f
    var textColor = Color.WHITE
    var overlayColor = 0
    var showProgress = false
    var totalProgress = 0f
    var doneProgress = 0f
    var highlighted = false
    var unfinished = true

    private val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shapeMatrix = Matrix()
    private val scaledShape = Path()
    private val oval = RectF()

    /**
     * Setting the colour fields does nothing on screen until this runs. Note that fillPaint takes
     * shapeColor and colorPaint takes fillColor.
     */
    fun updatePaints() {
        colorPaint.color = fillColor
        fillPaint.color = shapeColor
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        // The selected button's disc fills its bounds; the others are drawn smaller.
        val radius = min(bounds.width(), bounds.height()) / 2f * if (highlighted) 1f else 0.85f
        canvas.drawCircle(cx, cy, radius, colorPaint)
        shapePath?.let {
            // The shape is given in a unit square and drawn over the disc's square.
            shapeMatrix.setScale(radius * 2, radius * 2)
            // postTranslate applies after the scale, so the unit square 0..1 maps onto cx -
            // radius..cx + radius.
            shapeMatrix.postTranslate(cx - radius, cy - radius)
            // The result goes into scaledShape, so shapePath keeps its unit coordinates for the
            // next draw.
            it.transform(shapeMatrix, scaledShape)
            canvas.drawPath(scaledShape, fillPaint)
        }
        // The totalProgress check keeps the sweep from dividing by zero.
        if (showProgress && totalProgress > 0f) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
            overlayPaint.color = overlayColor
            // Starts at twelve o'clock and sweeps clockwise as a pie wedge. For example, 3 done of
            // 12 sweeps 90°.
            canvas.drawArc(oval, -90f, 360f * doneProgress / totalProgress, true, overlayPaint)
        }
        // Once the group is finished, its number is no longer drawn.
        if (unfinished) {
            textPaint.color = textColor
            // textHeightOffset is ascent + descent, so half of it centres the text on cy.
            canvas.drawText(text, cx, cy - textHeightOffset / 2, textPaint)
        }
    }

    /**
     * Only the disc takes the alpha; the shape, pie and text keep their own.
     */
    override fun setAlpha(alpha: Int) {
        colorPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        colorPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        /** A circle in the unit square. */
        val defaultPath: Path = Path().apply { addCircle(0.5f, 0.5f, 0.5f, Path.Direction.CW) }
    }
}
