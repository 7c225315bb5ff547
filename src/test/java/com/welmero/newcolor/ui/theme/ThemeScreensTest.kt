/*
 * Exercises the theme list and theme preview activities with native graphics, so drawables can be
 * compared pixel by pixel. Tests seed the key-value store and, where a skin is needed, write a
 * skin archive into the topic folder before building activities. A polling helper then runs the
 * main looper until work that hops to IO threads comes back. The checks cover applying a theme and
 * the list redrawing through its subscriber, unlocking by finished-picture count, sign-in flags or
 * test mode, preview and home video playback, and music following activity visibility.
 */
package com.welmero.newcolor.ui.theme

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.coloring2.ColorFlowFiles
import app.debug.DebugConfig
import app.media.BgmPlayer
import app.media.MusicPlayer
import app.media.PlayerHolder
import com.welmero.newcolor.App
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.setting.SettingsActivity
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.util.MemoryUtil
import happy.color.number.zen.coloring.paint.art.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import skin.SkinFactoryBase
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeScreensTest {
    /**
     * Looked up on each use, so it reads the instance after setup has run.
     */
    private val store get() = FenlaZoApp.instance

    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
    }

    @After
    fun reset() {
        // Overrides and loaded skins are cleared so one test's theme does not carry into the next.
        MemoryUtil.lowEndDevice = null
        DebugConfig.testMode = false
        SkinFactoryBase.getInstance().skinLoaders.clear()
    }

    /** The screens' work hops to IO and back to the main thread: run the main looper until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls with a ten-second limit; the short sleep gives IO threads time to post their
        // results between idles.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Scrolling first makes the row bind, since a recycler view has no holder for a position that
     * is not laid out; the wait covers the layout pass.
     */
    private fun row(list: ThemeListActivity, position: Int): View {
        val recyclerView: RecyclerView = list.binding.recyclerView
        recyclerView.scrollToPosition(position)
        idleUntil { recyclerView.findViewHolderForAdapterPosition(position) != null }
        return recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun part(list: ThemeListActivity, position: Int, id: Int): View = row(list, position).findViewById(id)!!

    /**
     * Compares pixels, not drawable objects: it is true only if the image's bitmap matches the
     * resource's bitmap, and it assumes both are bitmap drawables.
     */
    private fun shows(image: ImageView, resId: Int) =
        (image.drawable as BitmapDrawable).bitmap.sameAs((ContextCompat.getDrawable(image.context, resId) as BitmapDrawable).bitmap)

    @Test
    fun usingAThemeStoresItAppliesItsSkinAndReachesTheSubscribers() {
        // With an empty selection, theme 1's row starts unselected, as checked below.
        store.putString("is_current_select_id", "")
        store.putBoolean("is_theme_entered", true)
        // Not low-end: the preview sets up its video, which this skin doesn't carry.
        MemoryUtil.lowEndDevice = false
        // Theme 1's skin, as the preview copies it from the assets: one image for the button.
        ZipOutputStream(File(ColorFlowFiles.topicDir("1"), "light_skin.zip").outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("drawable/shape_theme_btn_40.png"))
            // An 8 by 8 PNG is enough for the button background to load as a bitmap drawable.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip)
        }
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(ThemeListActivity::class.java).setup()
        val intent = Intent(app, ThemePreviewActivity::class.java).putExtra("themeId", "1").putExtra("title", "Serene Lake")
        val preview = Robolectric.buildActivity(ThemePreviewActivity::class.java, intent).setup()
        val use = preview.get().binding.titleText
        // The button background arrives asynchronously, so the test waits for it before checking
        // its type.
        idleUntil { use.background != null }
        assertTrue("the button comes from the theme's skin", use.background is BitmapDrawable)
        assertEquals("Serene Lake", preview.get().binding.switchText.text.toString())
        // The skin has no video: no player, and the thumbnail stays.
        assertEquals(View.VISIBLE, preview.get().binding.playerView.visibility)
        // The player view itself stays visible; only the missing player and the visible thumbnail
        // show that no video was set up.
        assertNull(PlayerHolder.getInstance().player)
        assertEquals(View.VISIBLE, preview.get().binding.thumbImage.visibility)
        assertFalse(part(list.get(), 1, R.id.iv_rb).isSelected)

        use.performClick()
        // Using the theme saves the id and finishes the preview.
        idleUntil { preview.get().isFinishing }
        assertEquals("1", store.getString("is_current_select_id"))
        // The list's subscriber redrew the background and the selected row for the new id.
        assertTrue(shows(list.get().binding.backgroundImage, R.drawable.theme_bg_1))
        // The row is rebound after the change, hence the wait; row 0 is then checked to be
        // deselected.
        idleUntil { part(list.get(), 1, R.id.iv_rb).isSelected }
        assertFalse(part(list.get(), 0, R.id.iv_rb).isSelected)
        assertFalse(list.get().isFinishing)
        // The skin now in use is the theme's.
        assertTrue(SkinFactoryBase.getInstance().getDrawable(R.drawable.shape_theme_btn_40) is BitmapDrawable)
        preview.destroy()
        list.destroy()
    }

    @Test
    fun themesUnlockEveryFiveFinishedPicturesOrAllInTestMode() {
        // Ten finished pictures reach position 2, since each position needs five more: 0, 5, 10,
        // 15.
        store.putInt("finished_count_total", 10)
        store.putBoolean("sign_unlock_theme_1", false)
        store.putBoolean("sign_unlock_theme_all", false)
        store.putBoolean("is_theme_entered", false)
        val controller = Robolectric.buildActivity(ThemeListActivity::class.java).setup()
        val list = controller.get()
        // First visit: the highest theme reached (position 2 needs 10) plays its unlock animation,
        // then shows as open.
        assertEquals(listOf(false, false, true, false), list.adapter.items.map { it.showUnlockAnim })
        row(list, 2)
        // Two seconds of looper time let the unlock animation play out before its flag is expected
        // to clear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil { !list.adapter.items[2].showUnlockAnim }
        assertEquals(View.GONE, part(list, 2, R.id.ll_lock).visibility)
        assertTrue(store.getBoolean("is_theme_entered", false))
        // Position 3 needs 15: a toast, no preview.
        row(list, 3).performClick()
        assertEquals(list.getString(R.string.unlock_by_completing_coloring), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(list).nextStartedActivity)
        row(list, 2).performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(ThemePreviewActivity::class.java.name, started.component?.className)
        assertEquals("2", started.getStringExtra("themeId"))
        assertEquals("Pure Blooms", started.getStringExtra("title"))
        controller.destroy()

        // Test mode opens position 3 even though the count of 10 falls short of the 15 it needs.
        DebugConfig.testMode = true
        val all = Robolectric.buildActivity(ThemeListActivity::class.java).setup()
        assertEquals(View.GONE, part(all.get(), 3, R.id.ll_lock).visibility)
        row(all.get(), 3).performClick()
        assertEquals("3", shadowOf(all.get()).nextStartedActivity.getStringExtra("themeId"))
        all.destroy()
    }

    @Test
    fun signInFlagsOpenThemesInTheListAsOnClick() {
        // With a count of zero, an open row past the first can only come from the sign-in flags.
        store.putInt("finished_count_total", 0)
        store.putBoolean("is_theme_entered", true)
        // The first flag opens position 1 only; position 2 stays locked.
        store.putBoolean("sign_unlock_theme_1", true)
        store.putBoolean("sign_unlock_theme_all", false)
        val one = Robolectric.buildActivity(ThemeListActivity::class.java).setup()
        assertEquals(View.GONE, part(one.get(), 1, R.id.ll_lock).visibility)
        assertEquals(View.VISIBLE, part(one.get(), 2, R.id.ll_lock).visibility)
        one.destroy()
        // The day-7 flag alone opens positions 1 to 3, drawn open as the click listener opens them.
        store.putBoolean("sign_unlock_theme_1", false)
        store.putBoolean("sign_unlock_theme_all", true)
        val all = Robolectric.buildActivity(ThemeListActivity::class.java).setup()
        for (position in 1..3) assertEquals(View.GONE, part(all.get(), position, R.id.ll_lock).visibility)
        row(all.get(), 1).performClick()
        assertEquals("1", shadowOf(all.get()).nextStartedActivity.getStringExtra("themeId"))
        all.destroy()
    }

    @Test
    fun previewPlaysTheVideoAndUsingTheThemeRedrawsTheHomeScreenAndPlaysItsVideo() {
        HostBoot.startContentServer()
        store.putString("is_current_select_id", "")
        MemoryUtil.lowEndDevice = false
        // Theme 2's skin with its video.
        ZipOutputStream(File(ColorFlowFiles.topicDir("2"), "light_skin.zip").outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("video/theme.mp4"))
            zip.write(ByteArray(16))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { main.get().supportFragmentManager.findFragmentByTag("library")?.view != null }
        val home = main.get().supportFragmentManager.findFragmentByTag("library") as HomeFragment
        // With no theme selected, home shows its default image.
        assertTrue(shows(home.binding!!.backIcon, R.drawable.theme_img))

        val intent = Intent(main.get(), ThemePreviewActivity::class.java).putExtra("themeId", "2").putExtra("title", "Pure Blooms")
        val preview = Robolectric.buildActivity(ThemePreviewActivity::class.java, intent).setup()
        idleUntil { PlayerHolder.getInstance().player != null }
        // The surface is handed over only after the player exists; playback is then awaited.
        preview.get().onSurfaceTextureAvailable(SurfaceTexture(false), 720, 720)
        idleUntil { PlayerHolder.getInstance().player!!.isPlaying }

        preview.get().binding.titleText.performClick()
        idleUntil { preview.get().isFinishing }
        // ThemeChangedEvent: the home screen shows the theme's background; the home video is the theme's.
        assertTrue(shows(home.binding!!.backIcon, R.drawable.theme_bg_2))
        // The home background player is expected to be playing after the change.
        assertTrue(BgmPlayer.mediaPlayer!!.isPlaying)
        preview.destroy()
        // Destroying the preview releases the shared preview player.
        assertNull(PlayerHolder.getInstance().player)
        main.destroy()
    }

    @Test
    fun musicPlaysWhileAnActivityIsVisible() {
        // The counter and the player state are reset, so the settings activity alone decides
        // whether music plays.
        App.activityCount = 0
        val music = MusicPlayer.getInstance()
        music.mediaPlayer?.release()
        music.mediaPlayer = null
        music.currentTrack = null
        music.rawResId = R.raw.bgm
        music.active = true
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        idleUntil { music.mediaPlayer?.isPlaying == true }
        // After stop and a second of looper time the player is paused; start and resume bring
        // playback back.
        settings.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(music.mediaPlayer!!.isPlaying)
        settings.start().resume()
        idleUntil { music.mediaPlayer!!.isPlaying }
        settings.pause().stop().destroy()
    }
}
