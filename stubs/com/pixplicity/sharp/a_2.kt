// Stand-in for the Sharp SVG library's element listener (OnSvgElementListener) under the name and
// with the arguments the app's shrunk copy of Sharp keeps, as app.coloring2.PathCollector implements
// it: a = onSvgElement, b = onSvgStart, c = onSvgEnd, d = onSvgElementDrawn.
package com.pixplicity.sharp

import android.graphics.Canvas
import android.graphics.Paint

/** Told of each element Sharp draws, and of the start and end of the document. */
interface a_2 {
    /** Gets the element (a Path) before it is drawn with paint; returns what to draw, null for nothing. */
    fun a(pathInfo: Any?, properties: Sharp.Properties?, canvas: Canvas, paint: Paint?): Any?

    /** The document starts: canvas is the picture's recording canvas. */
    fun b(canvas: Canvas)

    /** The document ends, before the picture's recording ends. */
    fun c(canvas: Canvas)

    /** An element returned by [a] was drawn. */
    fun d(canvas: Canvas)
}
