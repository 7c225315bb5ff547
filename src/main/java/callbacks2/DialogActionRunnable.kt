/*
 * Runs one of six actions chosen by opcode; branch 1 flips the stored hint-free debug flag and
 * shows it on the settings toggle, and any opcode not listed closes the layout of a
 * PNAPIContentInfoView target.
 */
package callbacks2

import android.view.View
import app.binding.SettingsBindingBase
import com.fenlazo.Storage
import com.inmobi.media.J5
import com.vungle.ads.BannerAd
import com.vungle.ads.`BannerAd$adPlayCallback$1`
import debug.DebugFragment
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import net.pubnative.lite.sdk.views.PNAPIContentInfoView

class DialogActionRunnable(
    val target: Any?,
    val opcode: Int,
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> J5.a(target as J5)
            1 -> {
                val fragment = target as DebugFragment
                // Unlike the test-mode toggle, this flag is only stored and shown, not copied into
                // DebugConfig; a missing key reads as false, so the first toggle sets it true.
                val hintFree = !Storage.instance.getBoolean("debug_hint_free", false)
                Storage.instance.putBoolean("debug_hint_free", hintFree)
                val hintDebug: View = (fragment.mBinding as SettingsBindingBase).hintDebug
                hintDebug.isSelected = hintFree
            }
            2 -> `BannerAd$adPlayCallback$1`.d(target as BannerAd)
            3 -> b_2.a(target as b_2)
            4 -> FullScreenAd.h(target as FullScreenAd)
            else -> (target as PNAPIContentInfoView).closeLayout()
        }
    }
}
