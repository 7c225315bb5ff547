/*
 * Posts a hint mode and a ripple flag to the fill layout, and does nothing if binding or layout is
 * gone.
 */
package app.coloring

class HintTypeRunnable(
    val paintFragment: PaintFragment,
    val hintMode: Int,
    val enableAnimation: Boolean
) : Runnable {
    override fun run() {
        paintFragment.binding?.fillColorLayout?.hintType = hintMode
        paintFragment.binding?.fillColorLayout?.mEnableRipple = enableAnimation
    }
}
