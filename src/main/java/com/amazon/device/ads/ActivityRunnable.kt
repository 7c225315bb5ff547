/*
 * Dispatches one deferred action by kind. Kind 3 fits a subscription screen's top image under the
 * status bar. The other kinds, including any unlisted kind, forward a cast target to a static
 * method.
 */
package com.amazon.device.ads

import ui.util.ScreenUtilHolder

import com.applovin.impl.sdk.network.b_2
import com.welmero.newcolor.ui.subs.SubsActivity
import com.vungle.ads.internal.presenter.MRAIDPresenter

import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager

import net.pubnative.lite.sdk.location.HyBidLocationManager

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class ActivityRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DtbOmSdkSessionManager.b(target as DtbOmSdkSessionManager)
            1 -> b_2.d(target as b_2)
            // The target is cast to w0_2 while the static method called belongs to p0_2.
            2 -> com.inmobi.media.p0_2.b(target as com.inmobi.media.w0_2)
            3 -> {
                val activity = target as SubsActivity
                // A null binding or null top image turns this kind into a no-op.
                activity.binding?.topImage?.let { ScreenUtilHolder.fitStatusBar(it, activity) }
            }
            4 -> MRAIDPresenter.b(target as MRAIDPresenter)
            5 -> DefaultDrmSessionManager.d_2.a(target as DefaultDrmSessionManager.d_2)
            else -> HyBidLocationManager.a(target as HyBidLocationManager)
        }
    }
}
