/*
 * Click handler for an image view. Unless the fill layout is already animating, it resets the zoom
 * scale to 1, leaves edit mode and animates the path, hint and edit views back over 300 ms.
 */
package app.coloring

import androidx.appcompat.widget.AppCompatImageView
import app.fill.EditAnimListener

class AnimateAction(val owner: PaintFragment) : Function1<AppCompatImageView, Unit> {

    override fun invoke(it: AppCompatImageView) {
        val fillLayout = owner.binding?.fillColorLayout
        // A missing binding or layout counts as not animating, but the null checks below then skip
        // all work.
        if (!(fillLayout?.mAnimating == true)) {
            val binding = owner.binding
            if (binding != null) {
                val layout = binding.fillColorLayout
                if (layout != null) {
                    layout.mCurrentScale = 1.0f
                    layout.updateEditState(false)
                    layout.needsReset = true
                    // needsReset is set before any animation starts; the path view animates only
                    // when no redraw is pending.
                    if (!layout.needsRedraw) {
                        val mPathScaleView = layout.mPathScaleView
                        mPathScaleView.animateReset(300, null)
                    }
                    val mHintView = layout.mHintView
                    mHintView.animateReset(300, null)
                    // Only the edit view's reset carries a listener, which is given the layout.
                    layout.mEditView.animateReset(300, EditAnimListener(layout, null))
                }
            }
        }
    }
}
