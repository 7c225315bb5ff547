/*
 * Wraps one stored target object so it can serve as any of five callbacks. Each method casts
 * target to the type that callback needs, then delegates to a static helper, the listener or the
 * target itself. Only the interface matching the target's real type can be used without a
 * ClassCastException.
 */
package app.bridge

import android.os.Bundle
import app.playback.EventFlags
import app.playback.ListenerQueue
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.k_2
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.utils.lazy.LazyValue
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

class ListenerAdapter(val target: Any) :
    ListenerQueue.FlushCallback,
    AnalyticsEventLogger,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    LazyValue,
    CloseButtonListener {

    /**
     * The raw flags are wrapped in Player.Events and passed together with the player's f field.
     */
    override fun invoke(listener: Any, flags: EventFlags) {
        val player = target as k_2
        (listener as Player.Listener).onEvents(player.f, Player.Events(flags))
    }

    override fun logEvent(name: String, bundle: Bundle) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, name, bundle)
    }

    override fun onConsentFormLoadFailure(e: FormError) {
        @Suppress("UNCHECKED_CAST")
        val loadAdListener = target as (Boolean) -> Unit
        e.message
        // The target is a (Boolean) -> Unit function, and a load failure always reports false to
        // it.
        loadAdListener.invoke(false)
    }

    override fun onCloseButtonVisible() {
        VastInterstitialActivity.d(target as VastInterstitialActivity)
    }

    /**
     * The cast is to a nullable type, so a null target reaches the helper instead of throwing.
     */
    override fun get(): Any? {
        return InternalAd.f(target as InternalAd?)
    }
}
