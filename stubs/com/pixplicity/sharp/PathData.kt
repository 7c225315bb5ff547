// Part of the stand-in for the Sharp SVG library (com.pixplicity.sharp, not served): its path data
// reader. Elliptical arcs (A/a) are drawn as a straight line to their end point.
package com.pixplicity.sharp

import android.graphics.Path

/** Reads SVG path data (the d attribute) into a Path. */
internal object PathData {

    fun parse(d: String): Path {
        val path = Path()
        val reader = Reader(d)
        var command = ' '
        var previous = ' '
        var x = 0f
        var y = 0f
        var startX = 0f
        var startY = 0f
        // The last control point, reflected by S after C/S and by T after Q/T.
        var controlX = 0f
        var controlY = 0f
        while (reader.skipSeparators()) {
            if (reader.atCommand()) command = reader.next() else if (command == ' ') reader.fail()
            val relative = command.isLowerCase()
            val originX = if (relative) x else 0f
            val originY = if (relative) y else 0f
            when (command.uppercaseChar()) {
                'M' -> {
                    x = originX + reader.number()
                    y = originY + reader.number()
                    path.moveTo(x, y)
                    startX = x
                    startY = y
                    // Further pairs after a moveto are linetos.
                    command = if (relative) 'l' else 'L'
                    previous = 'M'
                    continue
                }
                'L' -> {
                    x = originX + reader.number()
                    y = originY + reader.number()
                    path.lineTo(x, y)
                }
                'H' -> {
                    x = originX + reader.number()
                    path.lineTo(x, y)
                }
                'V' -> {
                    y = originY + reader.number()
                    path.lineTo(x, y)
                }
                'C', 'S' -> {
                    val reflect = command.uppercaseChar() == 'S'
                    val x1 = if (!reflect) originX + reader.number() else if (previous == 'C' || previous == 'S') 2 * x - controlX else x
                    val y1 = if (!reflect) originY + reader.number() else if (previous == 'C' || previous == 'S') 2 * y - controlY else y
                    controlX = originX + reader.number()
                    controlY = originY + reader.number()
                    x = originX + reader.number()
                    y = originY + reader.number()
                    path.cubicTo(x1, y1, controlX, controlY, x, y)
                }
                'Q', 'T' -> {
                    val reflect = command.uppercaseChar() == 'T'
                    val x1 = if (!reflect) originX + reader.number() else if (previous == 'Q' || previous == 'T') 2 * x - controlX else x
                    val y1 = if (!reflect) originY + reader.number() else if (previous == 'Q' || previous == 'T') 2 * y - controlY else y
                    controlX = x1
                    controlY = y1
                    x = originX + reader.number()
                    y = originY + reader.number()
                    path.quadTo(x1, y1, x, y)
                }
                'A' -> {
                    // Radii, x-axis rotation and the two flags are read and not used.
                    repeat(3) { reader.number() }
                    reader.flag()
                    reader.flag()
                    x = originX + reader.number()
                    y = originY + reader.number()
                    path.lineTo(x, y)
                }
                'Z' -> {
                    path.close()
                    x = startX
                    y = startY
                    // A number right after a closepath is an error.
                    previous = 'Z'
                    command = ' '
                    continue
                }
                else -> reader.fail()
            }
            previous = command.uppercaseChar()
        }
        return path
    }

    /** Walks the path data: command letters, numbers and arc flags, with spaces and commas between. */
    private class Reader(private val text: String) {
        private var index = 0

        /** Skips spaces and commas; false at the end. */
        fun skipSeparators(): Boolean {
            while (index < text.length && (text[index].isWhitespace() || text[index] == ',')) index++
            return index < text.length
        }

        fun atCommand(): Boolean = text[index].isLetter() && text[index] != 'e' && text[index] != 'E'

        fun next(): Char = text[index++]

        /** A number such as -1, .5, 1e-3; "1.5.5" is 1.5 then .5 and "10-5" is 10 then -5. */
        fun number(): Float {
            if (!skipSeparators()) fail()
            val start = index
            if (text[index] == '-' || text[index] == '+') index++
            while (index < text.length && text[index].isDigit()) index++
            if (index < text.length && text[index] == '.') {
                index++
                while (index < text.length && text[index].isDigit()) index++
            }
            if (index < text.length && (text[index] == 'e' || text[index] == 'E') && index > start) {
                val mark = index
                index++
                if (index < text.length && (text[index] == '-' || text[index] == '+')) index++
                if (index < text.length && text[index].isDigit()) {
                    while (index < text.length && text[index].isDigit()) index++
                } else {
                    index = mark
                }
            }
            return text.substring(start, index).toFloatOrNull() ?: fail()
        }

        /** An arc flag: one 0 or 1, which may run into what follows ("011 5"). */
        fun flag(): Boolean {
            if (!skipSeparators() || text[index] !in "01") fail()
            return text[index++] == '1'
        }

        fun fail(): Nothing = throw SvgParseException("bad path data at $index: $text")
    }
}
