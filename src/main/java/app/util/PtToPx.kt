package app.util

import android.content.res.Resources
import android.util.TypedValue

/** [pt] points in pixels of this screen. */
fun convertPtToPx(pt: Double): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, pt.toFloat(), Resources.getSystem().displayMetrics).toInt()
