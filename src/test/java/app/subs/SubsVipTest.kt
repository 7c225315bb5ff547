/*
 * Drives the subscription screen, MainActivity's start and the VIP promotion under Robolectric
 * with the test billing client. App.ready serves as the VIP state, set or cleared by billing's
 * answers. boot gives each test a new billing client, clears App.ready and zeroes the interstitial
 * count. finish destroys the MainActivity a test stored in main, if any. Analytics events are
 * checked by counting FirebaseAnalytics log lines.
 */
package app.subs

import android.os.Looper
import app.ads.InterstitialAds
import app.billing.BillingManager
import app.dialog.ActivityDialog
import app.dialog.SubsSuccessDialog
import com.android.billingclient.api.BillingClient
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.HostBoot.idleUntil
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.ui.subs.SubsActivity
import happy.color.number.zen.coloring.paint.art.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The subscription screen, the VIP state billing decides and the VIP promotion. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubsVipTest {
    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        HostBoot.startContentServer()
        // One billing client per process: a new one for this test's activities.
        BillingManager.billingClient = null
        BillingClient.resetForTest()
        App.ready = false
        // The promotion depends on this count, so each test starts from zero.
        InterstitialAds.interstitialCount = 0
    }

    private var main: ActivityController<MainActivity>? = null

    /** Destroyed, the activity leaves the event bus, so later tests' events don't reach it. */
    @After
    fun finish() {
        main?.pause()?.stop()?.destroy()
        InterstitialAds.interstitialCount = 0
    }

    /**
     * The space after the name keeps a longer event name from matching: counting subs_purchase
     * would not pick up subs_purchase_success lines.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event $name ") }

    @Test
    fun subscriptionScreenShowsStorePricesAndOnlyAnApprovedPurchaseMakesVip() {
        val activity = Robolectric.buildActivity(SubsActivity::class.java).setup().get()
        val binding = activity.binding
        // IapInfoLoader binds the server's plans (its monthly sku), then the store's prices.
        idleUntil { binding.yearlyItem.price == "$19.99" }
        assertEquals("subs_monthly", binding.monthlyItem.sku)
        assertEquals("$6.99", binding.monthlyItem.price)
        // Built from the same resource with the $3.49 price and the localised week, so the check
        // does not depend on the locale's wording.
        assertEquals(activity.getString(R.string.free_trial_3_desc_description, "$3.49", activity.getString(R.string.week)),
            binding.weeklyItem.freeTrial)
        // Yearly starts selected, before any tap.
        assertEquals("subs_yearly", activity.selectedSku)

        // Buying: the store's flow ends cancelled, nothing changes.
        binding.subsContainer.performClick()
        // Idling, a real-time sleep and idling again give the purchase flow both app time and real
        // time to deliver its cancelled result before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(App.ready)
        assertEquals(activity.getString(R.string.not_yet_purchased), binding.descText.text.toString())
        assertNull(ShadowDialog.getLatestDialog())

        // The test's own approval: the next flow is paid, the purchase acknowledged and VIP on.
        BillingClient.approveNextPurchaseForTest()
        binding.subsContainer.performClick()
        // The purchase and the dialog are awaited separately, each wait failing after 20 seconds.
        idleUntil { App.ready }
        idleUntil { ShadowDialog.getLatestDialog() is SubsSuccessDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(activity.getString(R.string.you_are_already_a_premium), binding.descText.text.toString())
        // Exactly one: the cancelled attempt logged no success event.
        assertEquals(1, events("subs_purchase_success"))

        // VIP turns the interstitials off before any readiness check.
        app.debug.DebugConfig.enabled = false
        var shown: Boolean? = null
        InterstitialAds.InterstitialShower.showInterstitial(activity, "img_exit", false) { shown = it }
        // shown stays null unless the callback runs, so false means it ran at once, before any
        // idling. No not-ready event means no readiness check happened.
        assertEquals(false, shown)
        assertEquals(0, events("max_interstitial_not_ready"))
    }

    @Test
    fun vipStateAtLaunchComesFromBillingNotSubscribed() {
        // Set true before launch, so the wait below passes only once MainActivity clears it from
        // billing's answer.
        App.ready = true
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { !App.ready }
    }

    @Test
    fun vipPromotionShowsOnceAfterTwoInterstitials() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }
        val activity = controller.get()
        // Waits for the library fragment, so the first screen is up before the pause and resume
        // cycles.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("library") != null }
        InterstitialAds.interstitialCount = 1
        // Each pause and resume runs the promotion check; at one interstitial it neither shows nor
        // logs.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, events("subs_promotion_dialog_show"))

        InterstitialAds.interstitialCount = 2
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as ActivityDialog
        assertTrue(dialog.isShowing)
        assertEquals(1, events("subs_promotion_dialog_show"))
        // The stored flag records that the promotion was shown; the last resume below, with the
        // count still 2, logs no second show.
        assertTrue(FenlaZoApp.instance.getBoolean("is_vip_promotion_displayed", false))

        // Its VIP button opens the subscription screen.
        dialog.binding.ivSecond.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns the intent the activity started; its component must name
        // SubsActivity.
        assertEquals(SubsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events("subs_promotion_dialog_show"))
    }
}
