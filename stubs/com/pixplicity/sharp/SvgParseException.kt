// Stand-in for the Sharp SVG library's (com.pixplicity.sharp, not served) SvgParseException: what
// any failure to read or parse an SVG document comes out as.
package com.pixplicity.sharp

/** Thrown when an SVG document can't be read or parsed; unchecked, as in Sharp. */
class SvgParseException : RuntimeException {
    constructor(cause: Throwable) : super(cause)
    constructor(message: String) : super(message)
}
