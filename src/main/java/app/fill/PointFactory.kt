/*
 * Singleton factory returning a new Point at (0, 0) on every call.
 */
package app.fill

import android.graphics.Point

internal object PointFactory : () -> Point {
    override fun invoke(): Point {
        return Point()
    }
}
