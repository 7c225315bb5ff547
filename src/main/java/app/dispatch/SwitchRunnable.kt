/*
 * Picks its job from the action code: 0 flushes a dispatch controller, 1 shows and starts a replay
 * view, 2 calls a banner ad callback helper, and any other value fires an MRAID state change.
 * payload must match the type each code expects, or run throws ClassCastException.
 */
package app.dispatch

import android.view.View
import app.replay.ReplayFragment
import com.vungle.ads.BannerAd
import com.vungle.ads.`BannerAd$adPlayCallback$1`
import net.pubnative.lite.sdk.mraid.MRAIDView

class SwitchRunnable(val payload: Any, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val controller = (payload as DispatchController.Callback).owner
                // A flush happens only when something is pending and either of the two low flag
                // bits is set: flags 2 passes, flags 4 does not.
                if (controller.pending != null && (controller.flags and 3) != 0) {
                    controller.flush()
                }
            }
            1 -> {
                val fragment = payload as ReplayFragment
                fragment.binding?.replayImage?.visibility = View.VISIBLE
                fragment.binding?.patternImage?.visibility = View.GONE
                fragment.binding?.replayImage?.startReplay()
            }
            2 -> {
                `BannerAd$adPlayCallback$1`.f(payload as BannerAd)
            }
            else -> {
                (payload as MRAIDView).fireStateChangeEvent()
            }
        }
    }
}
