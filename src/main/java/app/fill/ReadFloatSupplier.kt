/*
 * Gives the screen height from ScreenUtils as a Float, read again on each call.
 */
package app.fill

import ui.util.ScreenUtils

class ReadFloatSupplier : () -> Float {
    override fun invoke(): Float =
        ScreenUtils.getScreenHeight().toFloat()
}
