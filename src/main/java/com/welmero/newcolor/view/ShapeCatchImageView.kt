/*
 * ShapeableImageView that catches any Exception from the superclass onDraw, so a failed draw
 * leaves the frame partly drawn rather than propagating.
 */
package com.welmero.newcolor.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

open class ShapeCatchImageView(context: Context, attributeSet: AttributeSet?) :
    ShapeableImageView(context, attributeSet) {
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
        }
    }
}
