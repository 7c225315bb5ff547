package app.model

/**
 * One region of a picture: its id in the region map, its bounds in map pixels (the rect is left,
 * top, left + width, top + height), the colour it is painted in, as "#RRGGBB", and whether it is
 * filled yet.
 */
class CellInfo(
    val id: Int,
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int,
    val colorHex: String,
) {
    /**
     * Starts unfilled; once true, EditView stops drawing this cell's number.
     */
    var filled = false
}
