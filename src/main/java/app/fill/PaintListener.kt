/*
 * Callbacks for mode changes, region size, reset and finish.
 */
package app.fill

interface PaintListener {
    fun onModeChanged(mode: Int)
    fun onRegionChanged(width: Int, height: Int)
    fun onReset()
    fun onFinish()
}
