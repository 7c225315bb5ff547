package app.model

import widget.animation.NumberPainter

/** One palette colour and the cells painted in it; colorIndex is the 0-based colour number. */
class ColorGroup(val colorIndex: Int, val colorHex: String) {
    val regionList = ArrayList<CellInfo>()
    var selected = false
    val totalCount get() = regionList.size
    /**
     * Counted on each read, walking the whole list every time.
     */
    val filledCount get() = regionList.count { it.filled }

    /**
     * Created on first use.
     */
    private val painter by lazy { NumberPainter() }

    /** The palette button's drawable, one per group, kept across binds. */
    fun numberDrawable(): NumberPainter = painter
}
