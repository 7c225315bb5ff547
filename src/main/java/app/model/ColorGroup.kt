package app.model

/** One palette colour and the cells painted in it; colorIndex is the 0-based colour number. */
class ColorGroup(val colorIndex: Int, val colorHex: String) {
    val regionList = ArrayList<CellInfo>()
}
