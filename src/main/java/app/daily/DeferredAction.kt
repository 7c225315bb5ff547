/*
 * Runnable that picks its action by type and casts target to match. Type 0 expands the feeling
 * guide sheet, type 1 reports Unity Ads initialization complete, and type 2 or any other value
 * passes the target to static methods of MRAIDPresenter or VastInterstitialActivity.
 */
package app.daily

import com.unity3d.ads.IUnityAdsInitializationListener
import com.vungle.ads.internal.presenter.MRAIDPresenter
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity

internal class DeferredAction(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val dialog = target as DailyFeelingGuideDialog
                val behavior = dialog.behavior
                if (behavior != null) {
                    // State 3 is STATE_EXPANDED; nothing happens if initViews has not set the
                    // behavior yet.
                    behavior.setState(3)
                }
            }
            1 -> {
                (target as IUnityAdsInitializationListener).onInitializationComplete()
            }
            2 -> {
                MRAIDPresenter.f(target as MRAIDPresenter)
            }
            else -> {
                VastInterstitialActivity.c(target as VastInterstitialActivity)
            }
        }
        return
    }
}
