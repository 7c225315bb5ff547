// Stand-in for the Sharp SVG library's SharpDrawable (com.pixplicity.sharp, not served), which the
// app's copy of Sharp calls svg.SvgDrawable.
package com.pixplicity.sharp

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Draws a parsed SVG picture scaled into the drawable's bounds. */
class SharpDrawable(private val picture: Picture) : Drawable() {
    override fun draw(canvas: Canvas) {
        canvas.drawPicture(picture, bounds)
    }

    // The picture keeps its own colours: alpha and colour filters are not applied.
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
