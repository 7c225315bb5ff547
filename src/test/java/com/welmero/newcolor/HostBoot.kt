package com.welmero.newcolor

import app.admob.AdmobInterstitialManager
import app.admob.RewardAdManager as AdmobRewardAdManager
import app.ads.AppUtils
import com.fenlazo.ad.applovin.InterstitialAdManager
import com.fenlazo.ad.applovin.RewardAdManager as MaxRewardAdManager
import app.debug.DebugConfig
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.provider.BootProvider
import android.os.Looper
import contentserver.ContentServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * Android creates the manifest's content providers before Application.onCreate; Robolectric, the
 * host here, creates them only when they are first queried (robolectric issue 8461). Tests and the
 * start command run with the Application created lazily and call this first, so the App starts
 * after its providers as on a device.
 */
object HostBoot {
    fun createProviders() {
        BootProvider().onCreate()
        // Robolectric's media player plays only sources it was told about: every source here is
        // a minute long (the app's music and sounds), as a device's decoder would report.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /**
     * The content server stand-in (stubs/contentserver). One serves the whole run: ApiHolder keeps
     * the MainApi it built first, so the server keeps its port, also across a stop and start.
     */
    private var contentServer: ContentServer? = null
    private var contentPort = 0

    /**
     * Starts the content server unless it runs and points the app's hosts at it through the code's
     * own settings: KV debug_base_url, honoured by ApiHolder while DebugConfig.enabled, which
     * MainActivity.onCreate sets from KV debug_settings (set here too, for runs without it). Call
     * once the Application is created (App.onCreate opens the KV store and clears
     * DebugConfig.enabled). Returns the server's base URL.
     */
    fun startContentServer(): String {
        val server = contentServer ?: ContentServer().also {
            it.start(contentPort)
            contentPort = it.port
            contentServer = it
        }
        FenlaZoApp.instance.putBoolean("debug_settings", true)
        FenlaZoApp.instance.putString("debug_base_url", server.url)
        DebugConfig.enabled = FenlaZoApp.instance.getBoolean("debug_settings", false)
        return server.url
    }

    /** Stops the content server, so the app meets its hosts down; startContentServer starts it again. */
    fun stopContentServer() {
        contentServer?.shutdown()
        contentServer = null
    }

    /**
     * The ad managers live as long as the process and keep each unit they were asked for, with its
     * retry count; a test that counts loads forgets them first, as a new process starts without.
     */
    fun forgetAdLoads() {
        InterstitialAdManager.getInstance().run { interstitialAds.clear(); adCounts.clear() }
        MaxRewardAdManager.getInstance().run { rewardAds.clear(); rewardCounts.clear() }
        AdmobInterstitialManager.getInstance().run { ads.clear(); counts.clear() }
        AdmobRewardAdManager.getInstance().run { rewardAds.clear(); retryCounts.clear() }
        AppUtils.run { appOpenAd = null; isLoading = false; loadAttempts = 0 }
    }

    /** Runs the main looper 50 ms at a time until [done], failing after 20 seconds. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** FileProvider keeps the roots it resolved for the process, but each test has its own files directory. */
    fun forgetFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
