package widgets

import android.graphics.Paint
import com.welmero.newcolor.view.CycleView

/**
 * Builds CycleView's ring paint on its first draw: an anti-aliased stroke as wide as the view's
 * border, so the half-width inset in onDraw keeps the ring inside the view.
 */
class PaintFactory(private val view: CycleView) : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // borderWidth is read each time the factory runs, not when the factory is built.
        strokeWidth = view.borderWidth.toFloat()
    }
}
