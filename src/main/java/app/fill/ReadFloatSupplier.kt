package app.fill

import app.coloring2.ScreenUtil

/**
 * Each call reads the current screen height.
 */
class ReadFloatSupplier : () -> Float {
    override fun invoke(): Float =
        ScreenUtil.getScreenHeight().toFloat()
}
