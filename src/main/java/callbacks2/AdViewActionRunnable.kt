/*
 * Runs one of six actions selected by opcode, casting the untyped target to the type each branch
 * expects; any opcode not listed, including negative values, falls to the AdView branch, where a
 * target of another type throws when run executes.
 */
package callbacks2

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import app.binding.ShareResultBaseBinding
import com.inmobi.media.Kb
import com.inmobi.media.f8_2
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$2`
import image.ImageLoader
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2
import io.bidmachine.rendering.ad.view.AdView
import ui.OverlayFragment

class AdViewActionRunnable(
    val target: Any?,
    val opcode: Int,
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> Kb.b(target as Kb)
            1 -> f8_2.b(target as f8_2)
            2 -> {
                val fragment = target as OverlayFragment
                // Both images load with the same fragment activity; mBinding must be a
                // ShareResultBaseBinding, or the first cast throws before either image is loaded.
                val primaryImage: AppCompatImageView = (fragment.mBinding as ShareResultBaseBinding).primaryImage
                val activity: FragmentActivity = fragment.mActivity
                ImageLoader.load(primaryImage, activity)
                ImageLoader.load((fragment.mBinding as ShareResultBaseBinding).secondaryImage, activity)
            }
            3 -> `BaseFullscreenAd$play$2`.b(target as BaseFullscreenAd)
            4 -> b_2.a(target as b_2)
            else -> AdView.n(target as AdView)
        }
    }
}
