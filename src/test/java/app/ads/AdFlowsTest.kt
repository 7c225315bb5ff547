package app.ads

import ads.consent.ConsentHolder
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.debug.DebugConfig
import com.applovin.mediation.MaxErrorCode
import com.fenlazo.ad.applovin.AppLovinSdkHolder
import com.fenlazo.ad.applovin.InterstitialAdManager
import com.fenlazo.ad.applovin.RewardAdManager as MaxRewardAdManager
import com.google.android.ump.ConsentInformation
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The ad flows at start (consent, preload) and each ad's "no ad" path. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdFlowsTest {
    /**
     * MAX units are held by MAX, so only the admob ones are counted by request events.
     */
    private val units = listOf("max-interstitial", "admob-interstitial", "max-reward", "admob-reward", "admob-reward-floor")

    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        // Cleared, so startMain's wait sees primaryAdUnitId set only by this test's preload.
        InterstitialAds.primaryAdUnitId = ""
        InterstitialAds.secondaryAdUnitId = ""
        // The ad config and the MAX SDK must both be ready before anything is loaded.
        idleUntil { AdConfigManager.getInstance().hasAdUnit("img_exit") && AppLovinSdkHolder.holder.getInstance().sdk?.isInitialized == true }
        HostBoot.forgetAdLoads()
        InterstitialAds.interstitialCount = 0
        // Cleared, so events() and logged() count only this test's logs.
        ShadowLog.clear()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // This advances the main looper's clock 20 ms at a time, so delayed retries run too;
            // the sleep lets background threads go on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The analytics events logged for an ad unit, by name. */
    private fun events(unitId: String) = ShadowLog.getLogsForTag("FirebaseAnalytics")
        .map { it.msg }.filter { it.startsWith("event adsdk_") && Regex("placementId=\\Q$unitId\\E[,}]").containsMatchIn(it) }
        .map { it.split(" ")[1] }

    /**
     * The trailing space stops a longer event name with the same prefix from matching.
     */
    private fun logged(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").filter { it.msg.startsWith("event $name ") }

    private var main: ActivityController<MainActivity>? = null

    @After
    fun finish() {
        // Destroyed, the activity leaves the event bus: a later test's sticky AdSdkInitEvent
        // starts no second preload through it.
        main?.pause()?.stop()?.destroy()
    }

    /** Started until consent has run the preload through its last group (AdMob's reward floor). */
    private fun startMain() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The floor unit's request comes last, so seeing it means the preload ran through every
        // group.
        idleUntil { InterstitialAds.primaryAdUnitId.isNotEmpty() && events("admob-reward-floor").isNotEmpty() }
    }

    @Test
    fun consentAtStartRunsThePreloadToItsEnd() {
        startMain()
        // The sticky AdSdkInitEvent asked the consent stand-in, whose answer started the preload.
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, ConsentHolder.consentInformation.consentStatus)
        assertEquals("floor_admob_interstitial_new", InterstitialAds.primaryAdUnitId)
        assertEquals("floor_admob_reward_new", InterstitialAds.secondaryAdUnitId)
        // The app-open ad (placement splash) and every unit of every group were asked for; MAX
        // holds its units for good and reloads them itself.
        assertTrue(events(AppUtils.adUnitId).contains("adsdk_request"))
        // Only AdMob units log a request here; the MAX units are checked by being held below.
        units.filter { it.startsWith("admob") }.forEach { assertTrue(it, events(it).contains("adsdk_request")) }
        assertTrue(InterstitialAdManager.getInstance().interstitialAds.containsKey("max-interstitial"))
        assertTrue(MaxRewardAdManager.getInstance().rewardAds.containsKey("max-reward"))
    }

    @Test
    fun preloadAsksEachGroupUnitOnceWithNoFillAndNoLoop() {
        startMain()
        // This drains work posted by the preload before the counts are taken.
        shadowOf(Looper.getMainLooper()).idle()
        val admob = units.filter { it.startsWith("admob") }
        val asked = admob.map { events(it).size }
        // admob-interstitial serves two groups and is asked for as often as each one-group unit.
        assertEquals(1, asked.distinct().size)
        listOf("img_exit", "hint", "remove_watermark", "floor_admob_interstitial_new", "floor_admob_reward_new")
            .forEach { assertFalse(it, AdConfigManager.getInstance().isReady(it)) }
        assertFalse(AppUtils.isAdAvailable())
        assertTrue(events(AppUtils.adUnitId).none { it == "adsdk_filled" })
        // No fill, no loop: in the next 10 s each unit is asked for again after 2 s and at most
        // once more (back-off 2, 4, 8 s), not every second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // For example, asked 1 time gives an allowed range of 2..3 requests after 10 s.
        admob.forEachIndexed { i, unit -> assertTrue("$unit: ${events(unit).size}", events(unit).size in asked[i] + 1..3 * asked[i]) }
    }

    @Test
    fun eachAdTakesItsNoAdPath() {
        DebugConfig.enabled = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        InterstitialAds.primaryAdUnitId = "floor_admob_interstitial_new"
        InterstitialAds.secondaryAdUnitId = "floor_admob_reward_new"
        // The load comes first, so the miss below is reported with NO_FILL.
        InterstitialAdManager.getInstance().loadInterstitial(java.lang.ref.WeakReference(activity), "max-interstitial", null)
        shadowOf(Looper.getMainLooper()).idle()

        // Leaving a finished picture: no interstitial, the caller goes on, the miss is logged.
        var shown: Boolean? = null
        // The callback has run by the time the call returns, as the next line checks.
        InterstitialAds.InterstitialShower.showInterstitial(activity, "img_exit", false) { shown = it }
        assertEquals(false, shown)
        val notReady = logged("max_interstitial_not_ready")
        assertEquals(1, notReady.size)
        assertTrue(notReady[0].msg, notReady[0].msg.contains("code=${MaxErrorCode.NO_FILL}"))
        // A miss does not count as a shown interstitial.
        assertEquals(0, InterstitialAds.interstitialCount)

        // Removing the watermark: no ad, so the caller's toast.
        assertFalse(InterstitialAds.InterstitialShower.tryShowInterstitial(activity, "remove_watermark") {})

        // The app-open ad: asked for, no fill, not available, retried later.
        AppUtils.loadAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events(AppUtils.adUnitId).contains("adsdk_request"))
        assertFalse(events(AppUtils.adUnitId).contains("adsdk_filled"))
        assertFalse(AppUtils.isAdAvailable())
        // A failed load leaves isLoading false, so a later load can start.
        assertFalse(AppUtils.isLoading)
    }
}
