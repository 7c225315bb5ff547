/*
 * Checks the ad layer against no-fill responses under Robolectric. Placements resolve to the units
 * the loaded ad config names, nothing is ready when nothing has loaded, and failed interstitial
 * loads of both networks are retried on a growing delay. Each test starts after boot has waited
 * for the config and the MAX SDK. Loads are then counted through the analytics events that
 * ShadowLog captures.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import app.admob.AdmobInterstitialManager
import com.applovin.mediation.MaxErrorCode
import com.fenlazo.ad.applovin.AppLovinSdkHolder
import com.fenlazo.ad.applovin.InterstitialAdManager
import com.google.android.gms.ads.AdRequest
import com.welmero.newcolor.HostBoot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdsTest {
    private val manager get() = AdConfigManager.getInstance()

    /** Starts the app and waits for its ad config and for the MAX SDK the config starts. */
    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        val deadline = System.currentTimeMillis() + 20_000
        // Both the config, seen through its img_exit placement, and the MAX SDK's initialisation
        // must be done, because the tests load MAX units; the loop idles the main looper and fails
        // after 20 s.
        while (!manager.hasAdUnit("img_exit") || AppLovinSdkHolder.holder.getInstance().sdk?.isInitialized != true) {
            assertTrue("the ad config did not load", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        HostBoot.forgetAdLoads()
    }

    /** The analytics events logged for an ad unit, by name. */
    private fun events(unitId: String) = ShadowLog.getLogsForTag("FirebaseAnalytics")
        .map { it.msg }.filter { it.startsWith("event adsdk_") && Regex("placementId=$unitId[,}]").containsMatchIn(it) }
        .map { it.split(" ")[1] }

    /**
     * Moves the main looper's fake clock forward, running the delayed tasks, such as a retry, that
     * fall due in that time.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun placementsLookUpTheirConfiguredUnits() {
        assertTrue(manager.hasAdUnit("img_exit"))
        assertTrue(manager.hasAdUnit("floor_admob_reward_new"))
        assertFalse(manager.hasAdUnit("splash"))
        assertEquals("reward", manager.placementAdUnitIds["remove_watermark"]?.type)
        // The order of units is part of the config: for img_enter, MAX is listed before AdMob.
        assertEquals(listOf("max-interstitial", "admob-interstitial"), manager.placementAdUnitIds["img_enter"]?.units?.map { it.unitId })
        // Nothing loaded: no placement is ready and a rewarded ad is refused.
        assertFalse(manager.isReady("hint"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(AdConfigManager.showRewarded(activity, "hint") {})
    }

    @Test
    fun interstitialLoadsWithNoFillEndNotReadyAndRetryWithBackoff() {
        // Clearing the log makes only this test's events count.
        ShadowLog.clear()
        val app = RuntimeEnvironment.getApplication()
        val max = InterstitialAdManager.getInstance()
        val admob = AdmobInterstitialManager.getInstance()
        max.loadInterstitial(WeakReference(app), "max-interstitial", null)
        admob.loadAd(app, "admob-interstitial", null, null)
        // Idling runs both loads through to their no-fill callbacks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(max.isInterstitialReady("max-interstitial", "img_exit", false))
        assertFalse(admob.isAdReady("admob-interstitial", "img_exit", false))
        assertFalse(manager.isReady("img_exit"))
        // Both managers' last error codes are read from the class, and each must be its network's
        // no-fill code after this test's loads.
        assertEquals(MaxErrorCode.NO_FILL, InterstitialAdManager.lastErrorCode)
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, AdmobInterstitialManager.lastErrorCode)
        assertEquals(listOf("adsdk_request"), events("max-interstitial"))
        assertEquals(listOf("adsdk_request"), events("admob-interstitial"))

        // The first retry comes after 2 s, the next after 4 s more: no one-second loop.
        idleFor(1)
        // Trace from the first request at 0 s: at 1 s there is still one request each; at 2 s the
        // first retry makes two; at 5 s there are still two; at 6 s, 4 s after the first retry,
        // the third arrives.
        assertEquals(1, events("max-interstitial").size)
        assertEquals(1, events("admob-interstitial").size)
        idleFor(1)
        assertEquals(2, events("max-interstitial").size)
        assertEquals(2, events("admob-interstitial").size)
        idleFor(3)
        assertEquals(2, events("max-interstitial").size)
        assertEquals(2, events("admob-interstitial").size)
        idleFor(1)
        assertEquals(3, events("max-interstitial").size)
        assertEquals(3, events("admob-interstitial").size)
    }
}
