/*
 * Image view that records its latest size in viewWidth and viewHeight, which stay -1 before the
 * first layout; onDraw and onSizeChanged are final, so subclasses cannot override them.
 */
package com.welmero.newcolor.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

open class StartLightView(context: Context, attributeSet: AttributeSet?) : ShapeCatchImageView(context, attributeSet) {
    var viewWidth = -1

    var viewHeight = -1
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }
}
