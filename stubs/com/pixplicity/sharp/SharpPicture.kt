// Stand-in for the Sharp SVG library's SharpPicture (com.pixplicity.sharp, not served): the parsed
// document.
package com.pixplicity.sharp

import android.graphics.Picture
import android.graphics.RectF

/** A parsed SVG document: the drawing it recorded and its bounds in document units. */
class SharpPicture(val picture: Picture, val bounds: RectF)
