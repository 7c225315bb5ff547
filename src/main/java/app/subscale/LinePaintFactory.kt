/*
 * Builds a new Paint whose anti-alias, dither and bitmap-filter flags all follow
 * FillAnimator.paintFlag.
 */
package app.subscale

import android.graphics.Paint
import app.fill.FillAnimator

object LinePaintFactory : (() -> Paint) {
    override fun invoke(): Paint {
        return Paint().apply {
            isAntiAlias = FillAnimator.paintFlag
            isDither = FillAnimator.paintFlag
            isFilterBitmap = FillAnimator.paintFlag
        }
    }
}
