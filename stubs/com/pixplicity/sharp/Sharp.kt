// Stand-in for the Sharp SVG library (com.pixplicity.sharp, not served), with the members the app's
// shrunk copy of it is called by (parseSvgPaths knew this file loader as svg.SvgLoader). It reads the
// SVG with XmlPullParser and records each <path> into a Picture, handing it to the listener first.
// Only <path> is drawn: other shapes, text, <use> and gradients are skipped (a gradient fill draws
// black). Transforms (matrix, translate, scale, rotate) are applied to the path itself rather than to
// the canvas as Sharp does, so the listener gets paths in document units.
package com.pixplicity.sharp

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture
import android.graphics.RectF
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlin.math.ceil

/** Loads one SVG file: [openStream], then [parse] that stream into a [SharpPicture]. */
class Sharp(private val file: File) {

    /** Sees each path before it is drawn, and the start and end of the document. */
    var listener: a_2? = null

    /** The file's stream, once [openStream] has opened it; the caller closes it. */
    lateinit var source: InputStream
        private set

    fun openStream(): InputStream {
        source = FileInputStream(file)
        return source
    }

    /** Reads the whole document; malformed XML or path data comes out as SvgParseException. */
    fun parse(stream: InputStream): SharpPicture = try {
        record(stream)
    } catch (e: SvgParseException) {
        throw e
    } catch (e: Exception) {
        throw SvgParseException(e)
    }

    /** An element's attributes, its style declarations first; fill and stroke come from the parent when unset. */
    class Properties(private val attrs: Map<String, String>, private val parent: Properties?) {
        private val style = attrs["style"].orEmpty().split(';').map { it.split(':', limit = 2) }
            .filter { it.size == 2 }.associate { it[0].trim() to it[1].trim() }

        fun getString(name: String): String? =
            style[name] ?: attrs[name] ?: if (name in INHERITED) parent?.getString(name) else null

        private companion object {
            val INHERITED = setOf("fill", "fill-rule", "stroke", "stroke-width")
        }
    }

    private fun record(stream: InputStream): SharpPicture {
        val parser = Xml.newPullParser().apply { setInput(stream, null) }
        val picture = Picture()
        var canvas: Canvas? = null
        var bounds: RectF? = null
        val limits = RectF()
        val properties = ArrayDeque<Properties>()
        val matrices = ArrayDeque<Matrix>()
        while (true) when (parser.next()) {
            XmlPullParser.START_TAG -> {
                val attrs = (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeValue(it) }
                val props = Properties(attrs, properties.lastOrNull())
                val matrix = Matrix(matrices.lastOrNull())
                props.getString("transform")?.let { matrix.preConcat(transform(it)) }
                properties.addLast(props)
                matrices.addLast(matrix)
                if (parser.name == "svg" && canvas == null) {
                    val viewBox = attrs["viewBox"]?.let(::numbers)?.takeIf { it.size == 4 }
                    bounds = viewBox?.let { RectF(it[0], it[1], it[0] + it[2], it[1] + it[3]) }
                    val width = attrs["width"]?.let(::length) ?: viewBox?.get(2) ?: 0f
                    val height = attrs["height"]?.let(::length) ?: viewBox?.get(3) ?: 0f
                    if (bounds == null && width > 0f && height > 0f) bounds = RectF(0f, 0f, width, height)
                    canvas = picture.beginRecording(ceil(width).toInt(), ceil(height).toInt())
                    if (viewBox != null && viewBox[2] > 0f && viewBox[3] > 0f) {
                        canvas.scale(width / viewBox[2], height / viewBox[3])
                        canvas.translate(-viewBox[0], -viewBox[1])
                    }
                    listener?.b(canvas)
                } else if (parser.name == "path" && canvas != null) {
                    val d = props.getString("d") ?: continue
                    val path = PathData.parse(d).apply { transform(matrix) }
                    if (props.getString("fill-rule") == "evenodd") path.fillType = Path.FillType.EVEN_ODD
                    val rect = RectF()
                    path.computeBounds(rect, true)
                    limits.union(rect)
                    draw(canvas, path, props)
                }
            }
            XmlPullParser.END_TAG -> {
                properties.removeLast()
                matrices.removeLast()
            }
            XmlPullParser.END_DOCUMENT -> break
        }
        val drawn = canvas ?: throw SvgParseException("no <svg> element")
        listener?.c(drawn)
        picture.endRecording()
        // With neither a viewBox nor a size, the document's bounds are those of what it drew.
        return SharpPicture(picture, bounds ?: limits)
    }

    /** Fills the path unless fill is none (unset fills black), then strokes it when a stroke is set. */
    private fun draw(canvas: Canvas, path: Path, props: Properties) {
        val fill = props.getString("fill")
        if (fill != "none") {
            // opacity and fill-opacity are never read, so every fill is opaque; Sharp applies them
            // to the paint.
            drawElement(canvas, path, props, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = color(fill) })
        }
        val stroke = props.getString("stroke")
        if (stroke != null && stroke != "none") {
            // stroke-linecap, stroke-linejoin and stroke opacity are not read, so strokes keep
            // Paint's defaults; Sharp applies them.
            drawElement(canvas, path, props, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = color(stroke)
                strokeWidth = props.getString("stroke-width")?.let(::length) ?: 1f
            })
        }
    }

    /** The listener may swap the element, or return null to leave it undrawn. */
    private fun drawElement(canvas: Canvas, path: Path, props: Properties, paint: Paint) {
        val element = listener.let { if (it == null) path else it.a(path, props, canvas, paint) }
        if (element is Path) {
            canvas.drawPath(element, paint)
            listener?.d(canvas)
        }
    }

    /** #rgb, #rrggbb and colour names; anything else (url(#…), rgb(…)) is black. */
    private fun color(value: String?): Int {
        val v = value?.trim() ?: return Color.BLACK
        return try {
            Color.parseColor(if (v.length == 4 && v[0] == '#') "#" + v.drop(1).map { "$it$it" }.joinToString("") else v)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }

    /** transform="…": its matrix, translate, scale and rotate steps, applied left to right. */
    private fun transform(value: String): Matrix {
        val matrix = Matrix()
        for (step in Regex("""(\w+)\s*\(([^)]*)\)""").findAll(value)) {
            val n = numbers(step.groupValues[2])
            val m = Matrix()
            when (step.groupValues[1]) {
                "matrix" -> m.setValues(floatArrayOf(n[0], n[2], n[4], n[1], n[3], n[5], 0f, 0f, 1f))
                "translate" -> m.setTranslate(n[0], n.getOrElse(1) { 0f })
                "scale" -> m.setScale(n[0], n.getOrElse(1) { n[0] })
                "rotate" -> m.setRotate(n[0], n.getOrElse(1) { 0f }, n.getOrElse(2) { 0f })
            }
            matrix.preConcat(m)
        }
        return matrix
    }

    private fun numbers(value: String): List<Float> =
        value.split(Regex("[\\s,]+")).filter { it.isNotEmpty() }.map { it.toFloat() }

    /** A length such as 100 or 100px; null when it is not a number (100%). */
    private fun length(value: String): Float? =
        Regex("""^\s*([-+]?[0-9]*\.?[0-9]+(?:[eE][-+]?[0-9]+)?)\s*(px)?\s*$""").find(value)?.groupValues?.get(1)?.toFloat()
}
