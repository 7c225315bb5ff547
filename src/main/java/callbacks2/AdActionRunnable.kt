/*
 * Runs one of four actions picked by the opcode given at construction, casting target to the type
 * that branch needs; a target of the wrong type fails with ClassCastException only when run
 * executes, not when the runnable is built.
 */
package callbacks2

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.inmobi.media.f8_2
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$2`
import io.bidmachine.rendering.ad.view.AdView
import ui.BottomSheetFragment

class AdActionRunnable(
    val target: Any?,
    val opcode: Int,
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> f8_2.a(target as f8_2)
            1 -> {
                val fragment = target as BottomSheetFragment
                val behavior: BottomSheetBehavior<ConstraintLayout>? = fragment.bottomSheetBehavior
                // Does nothing while the fragment's behavior is still null.
                behavior?.B(3)
            }
            2 -> `BaseFullscreenAd$play$2`.d(target as BaseFullscreenAd)
            else -> AdView.o(target as AdView)
        }
    }
}
