package com.welmero.newcolor.ui.theme

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.coloring2.ColorFlowFiles
import app.debug.DebugConfig
import app.media.PlayerHolder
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
    private val store get() = FenlaZoApp.instance

    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
    }

    @After
    fun reset() {
        MemoryUtil.lowEndDevice = null
        DebugConfig.testMode = false
        SkinFactoryBase.getInstance().skinLoaders.clear()
    }

    /** The screens' work hops to IO and back to the main thread: run the main looper until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun row(list: ThemeListActivity, position: Int): View {
        val recyclerView: RecyclerView = list.binding.recyclerView
        recyclerView.scrollToPosition(position)
        idleUntil { recyclerView.findViewHolderForAdapterPosition(position) != null }
        return recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun part(list: ThemeListActivity, position: Int, id: Int): View = row(list, position).findViewById(id)!!

    private fun shows(image: ImageView, resId: Int) =
        (image.drawable as BitmapDrawable).bitmap.sameAs((ContextCompat.getDrawable(image.context, resId) as BitmapDrawable).bitmap)

    @Test
    fun usingAThemeStoresItAppliesItsSkinAndReachesTheSubscribers() {
        store.putString("is_current_select_id", "")
        store.putBoolean("is_theme_entered", true)
        // Not low-end: the preview sets up its video, which this skin doesn't carry.
        MemoryUtil.lowEndDevice = false
        // Theme 1's skin, as the preview copies it from the assets: one image for the button.
        ZipOutputStream(File(ColorFlowFiles.topicDir("1"), "light_skin.zip").outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("drawable/shape_theme_btn_40.png"))
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip)
        }
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(ThemeListActivity::class.java).setup()
        val intent = Intent(app, ThemePreviewActivity::class.java).putExtra("themeId", "1").putExtra("title", "Serene Lake")
        val preview = Robolectric.buildActivity(ThemePreviewActivity::class.java, intent).setup()
        val use = preview.get().binding.titleText
        idleUntil { use.background != null }
        assertTrue("the button comes from the theme's skin", use.background is BitmapDrawable)
        assertEquals("Serene Lake", preview.get().binding.switchText.text.toString())
        // The skin has no video: no player, and the thumbnail stays.
        assertEquals(View.VISIBLE, preview.get().binding.playerView.visibility)
        assertNull(PlayerHolder.getInstance().player)
        assertEquals(View.VISIBLE, preview.get().binding.thumbImage.visibility)
        assertFalse(part(list.get(), 1, R.id.iv_rb).isSelected)

        use.performClick()
        idleUntil { preview.get().isFinishing }
        assertEquals("1", store.getString("is_current_select_id"))
        // The list's subscriber redrew the background and the selected row for the new id.
        assertTrue(shows(list.get().binding.backgroundImage, R.drawable.theme_bg_1))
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

        DebugConfig.testMode = true
        val all = Robolectric.buildActivity(ThemeListActivity::class.java).setup()
        assertEquals(View.GONE, part(all.get(), 3, R.id.ll_lock).visibility)
        row(all.get(), 3).performClick()
        assertEquals("3", shadowOf(all.get()).nextStartedActivity.getStringExtra("themeId"))
        all.destroy()
    }
}
