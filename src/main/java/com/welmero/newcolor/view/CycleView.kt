/*
 * Draws a circular ring: a full 360-degree arc in color 0 and, when progressEnabled is nonzero, a
 * progress arc of progressSweep degrees in paintColor, both starting at 270 degrees, the top. Size
 * comes from onSizeChanged, and the setters do not invalidate, so their changes appear at the next
 * draw.
 */
package com.welmero.newcolor.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import widgets.PaintFactory

class CycleView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private val paint by lazy(PaintFactory(this))
    private var paintColor = 0
    internal var progressEnabled = 0
    internal var borderWidth = 0
    private var viewWidth = 0f
    private var viewHeight = 0f
    internal var progressSweep = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Color 0 is fully transparent in ARGB.
        paint.color = 0
        // The oval is inset by half of borderWidth on each side: a 100x100 view with border 10
        // uses 5 to 95 on both axes.
        canvas.drawArc(borderWidth / 2f,
            borderWidth / 2f,
            viewWidth - borderWidth / 2f,
            viewHeight - borderWidth / 2f,
            270f,
            360f,
            false,
            paint)
        paint.color = paintColor
        if (progressEnabled != 0) {
            canvas.drawArc(borderWidth / 2f,
                borderWidth / 2f,
                viewWidth - borderWidth / 2f,
                viewHeight - borderWidth / 2f,
                270f,
                progressSweep,
                false,
                paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
    }

    fun setBorder(border: Int) {
        borderWidth = border
    }

    fun setPaintColor(color: Int) {
        paintColor = color
    }
}
