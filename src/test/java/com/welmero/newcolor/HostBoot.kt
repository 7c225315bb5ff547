package com.welmero.newcolor

import app.admob.AdmobInterstitialManager
import app.admob.RewardAdManager as AdmobRewardAdManager
import app.ads.AppUtils
import com.fenlazo.ad.applovin.InterstitialAdManager
import com.fenlazo.ad.applovin.RewardAdManager as MaxRewardAdManager
import app.debug.DebugConfig
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.provider.BootProvider
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.coloring.PaintFragment
import app.coloring2.ColorFlowFiles
import app.finish.ColorDetailFragment
import app.util.MD5Utils
import com.welmero.newcolor.ui.paint.ColorActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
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
        // Must run before RuntimeEnvironment.getApplication, or App starts without its providers.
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
        // Reuses a running server. A new one asks for contentPort, 0 only on the first start, and
        // keeps the port it got so a restart binds the same one.
        val server = contentServer ?: ContentServer().also {
            it.start(contentPort)
            contentPort = it.port
            contentServer = it
        }
        // The order matters: debug_settings and the base URL are written before
        // DebugConfig.enabled is read back from KV.
        FenlaZoApp.instance.putBoolean("debug_settings", true)
        FenlaZoApp.instance.putString("debug_base_url", server.url)
        DebugConfig.enabled = FenlaZoApp.instance.getBoolean("debug_settings", false)
        return server.url
    }

    /** Stops the content server, so the app meets its hosts down; startContentServer starts it again. */
    fun stopContentServer() {
        contentServer?.shutdown()
        // Cleared so the next start builds a new server on the saved port.
        contentServer = null
    }

    /**
     * The ad managers live as long as the process and keep each unit they were asked for, with its
     * retry count; a test that counts loads forgets them first, as a new process starts without.
     */
    fun forgetAdLoads() {
        // Each manager drops both its units and their retry counts, so a test counting loads
        // starts from none.
        InterstitialAdManager.getInstance().run { interstitialAds.clear(); adCounts.clear() }
        MaxRewardAdManager.getInstance().run { rewardAds.clear(); rewardCounts.clear() }
        AdmobInterstitialManager.getInstance().run { ads.clear(); counts.clear() }
        AdmobRewardAdManager.getInstance().run { rewardAds.clear(); retryCounts.clear() }
        // The app-open ad is reset too: no ad, not loading, no attempts.
        AppUtils.run { appOpenAd = null; isLoading = false; loadAttempts = 0 }
    }

    /** Runs the main looper 50 ms at a time until [done], failing after 20 seconds. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // 50 ms of looper time, then 10 ms of real time, so worker threads progress between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** FileProvider keeps the roots it resolved for the process, but each test has its own files directory. */
    fun forgetFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Opens [intent]'s picture on the paint screen as a 2 by 2 picture of one red region (already
     * unpacked, as from its zip), selects its colour and fills it by a tap; returns the screen once
     * the result screen has taken the paint screen's place.
     */
    fun completeOneRegionPicture(intent: Intent): ActivityController<ColorActivity> {
        val id = intent.getStringExtra("id")!!
        ColorFlowFiles.ensureProjectDir(id)
        // Every map pixel is region 1 and every finished pixel red, so one fill completes the
        // picture.
        listOf(ColorFlowFiles.mapFile(id) to 0xFF000001.toInt(), ColorFlowFiles.finishedFile(id) to 0xFFFF0000.toInt()).forEach { (file, color) ->
            file.outputStream().use { Bitmap.createBitmap(IntArray(4) { color }, 2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The resource's hash is stored under MD5_ZIP plus the id, so the files written above
        // count as the unpacked zip.
        FenlaZoApp.instance.putString("MD5_ZIP$id", MD5Utils.md5Hex(intent.getStringExtra("resource")!!))
        val controller = Robolectric.buildActivity(ColorActivity::class.java, intent).setup()
        val paint = controller.get().supportFragmentManager.fragments.filterIsInstance<PaintFragment>().single()
        idleUntil { paint.paintController != null && paint.binding!!.loadingLayout.visibility == View.GONE }
        val palette = paint.binding!!.colorGroupList
        idleUntil { palette.findViewHolderForAdapterPosition(0) != null }
        palette.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val layout = paint.binding!!.fillColorLayout
        idleUntil { layout.selectedIndex == 0 }
        // The middle of the top-left picture pixel, mapped through the edit view's matrix into the
        // layout's coordinates.
        val point = floatArrayOf(0.5f, 0.5f).also { layout.mEditView.mMatrix.mapPoints(it) }
        val time = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0))
        // A down and an up at the same point, 30 ms apart: a tap, not a drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, point[0], point[1], 0))
        idleUntil { controller.get().supportFragmentManager.findFragmentById(android.R.id.content) is ColorDetailFragment }
        return controller
    }
}
