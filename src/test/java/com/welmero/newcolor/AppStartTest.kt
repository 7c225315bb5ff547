package com.welmero.newcolor

import android.os.Looper
import app.abtest.AbTestManager
import app.ads.AdConfigManager
import com.fenlazo.FenlaZoApp
import com.fenlazo.SdkApplication
import com.welmero.newcolor.provider.BootProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Application is created lazily, so boot can create the providers first.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

    @Before
    fun boot() {
        HostBoot.createProviders()
    }

    /** The startups run on worker threads and post to the main thread: wait for what they leave. */
    private fun awaitStartup(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            // The check is inside the loop, so a startup that never finishes fails after 20
            // seconds instead of hanging.
            assertTrue("the startups did not finish", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun appStartsFromTheManifestAndStoresTheUser() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // Set by the onCreate that createProviders ran before the Application existed.
        assertTrue(BootProvider.created)
        awaitStartup { FenlaZoApp.instance.getLong("user_installed_time", 0L) > 0L }
        val userId = FenlaZoApp.instance.getString("uuid")
        assertTrue(userId.isNotEmpty())
        // The uuid stored in KV and the SDK's user id must be the same value.
        assertEquals(userId, SdkApplication.mUserId)
    }

    @Test
    fun abTestValuesComeFromTheShippedConfig() {
        RuntimeEnvironment.getApplication()
        awaitStartup { AbTestManager.getTestValue("daily_feeling_2") != null }
        assertEquals(true, AbTestManager.getTestValue("daily_feeling_2"))
        assertEquals(1.0, AbTestManager.getTestValue("guide_label_1"))
        // An unknown test name answers an empty string, not null.
        assertEquals("", AbTestManager.getTestValue("no_such_test"))
    }

    @Test
    fun adConfigComesFromTheShippedAssetWhenTheNetworkFails() {
        RuntimeEnvironment.getApplication()
        val manager = AdConfigManager.getInstance()
        // 1 when the asset config was just taken in, 0 when an earlier start left it in the store.
        // The manager is a singleton an earlier test's start may have filled: wait for this store too.
        awaitStartup { manager.state >= 0 && manager.placementAdUnitIds.isNotEmpty() && FenlaZoApp.instance.getString("mediationConfig").isNotEmpty() }
        assertTrue(FenlaZoApp.instance.getString("mediationConfig").isNotEmpty())
        // The ids the preload loads, per channel and type; admob-interstitial, listed for img_exit and
        // for the floor placement, is there once.
        assertEquals(mapOf(
            "Max" to mapOf("interstitial" to listOf("max-interstitial"), "reward" to listOf("max-reward")),
            "Admob" to mapOf("interstitial" to listOf("admob-interstitial"), "reward" to listOf("admob-reward", "admob-reward-floor"))
        ), manager.mediationAdUnitIds)
    }
}
