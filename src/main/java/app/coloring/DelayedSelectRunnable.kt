/*
 * Selects the colour group with the given index on the mediator, but only when auto-selection is
 * on and findColor returns a group. Both flags passed to selectColor are false.
 */
package app.coloring

class DelayedSelectRunnable(
    val host: FillColorMediator,
    val colorIndex: Int,
) : Runnable {

    override fun run() {
        val mediator = host
        if (mediator.autoSelect == true) {
            val colorGroup = mediator.findColor(colorIndex)
            if (colorGroup != null) {
                mediator.selectColor(colorGroup.colorIndex, false, false)
            }
        }
    }
}
