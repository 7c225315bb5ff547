/*
 * Animates the share screen's root layout from opaque to transparent over 400 ms, then hands
 * control to DismissAction for the fragment.
 */
package app.finish

import android.view.View
import androidx.core.view.animation.PathInterpolatorCompat
import app.binding.ShareResultBaseBinding
import ui.util.animateAlphaInterpolated

/** Fades the share content out. */
internal class FadeOutClickListener(
    private val fragment: OverlayFragment
) : View.OnClickListener {
    /**
     * The fragment's binding must be a ShareResultBaseBinding, or the cast throws.
     */
    override fun onClick(v: View) {
        val rootLayout = (fragment.binding as ShareResultBaseBinding).rootLayout
        // The control points (0.45, 0) and (0.55, 1) make a symmetric curve that starts slowly,
        // speeds up and then slows again.
        val interpolator = PathInterpolatorCompat.create(0.45f, 0f, 0.55f, 1f)
        rootLayout.animateAlphaInterpolated(
            1f, 0f, 400L, interpolator, DismissAction(fragment)
        )
    }
}
