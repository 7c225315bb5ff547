/*
 * Checks that the home screen's theme video starts once the fragment receives a surface texture,
 * and that the background icon fades from fully opaque to fully transparent after the player
 * reports its first rendered frame. Setup creates the providers before forcing the lazily loaded
 * application into being, then starts the content server. Teardown clears the low-end flag, the
 * loaded skins and the shared background player, so the next test starts without them.
 */
package com.welmero.newcolor.ui.home

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Looper
import app.coloring2.ColorFlowFiles
import app.media.BgmPlayer
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.HostBoot.idleUntil
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.util.MemoryUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import skin.SkinFactoryBase
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeVideoFrameTest {
    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        HostBoot.startContentServer()
    }

    @After
    fun reset() {
        MemoryUtil.lowEndDevice = null
        SkinFactoryBase.getInstance().skinLoaders.clear()
        BgmPlayer.release()
    }

    @Test
    fun theHomeVideoPlaysOnceItsTextureIsThereAndTheBackgroundFadesOutOnItsFirstFrame() {
        MemoryUtil.lowEndDevice = false
        FenlaZoApp.instance.putString("is_current_select_id", "2")
        // Topic 2, selected just above, gets a skin archive with one entry at the video path,
        // which is what gives home a video to set up.
        ZipOutputStream(File(ColorFlowFiles.topicDir("2"), "light_skin.zip").outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("video/theme.mp4"))
            zip.write(ByteArray(16))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Both the library view and the shared player must exist before the texture call below can
        // start playback.
        idleUntil { main.get().supportFragmentManager.findFragmentByTag("library")?.view != null && BgmPlayer.mediaPlayer != null }
        val home = main.get().supportFragmentManager.findFragmentByTag("library") as HomeFragment
        val backIcon = home.binding!!.backIcon
        assertEquals(1f, backIcon.alpha)
        // Told the video is prepared, home plays it once its texture is there.
        shadowOf(Looper.getMainLooper()).idle()
        home.onSurfaceTextureAvailable(SurfaceTexture(0), 1, 1)
        assertTrue(BgmPlayer.mediaPlayer!!.isPlaying)

        // Reports the first rendered frame. Then 400 ms of looper time lets the fade finish, after
        // which the listener list is expected to be empty.
        shadowOf(BgmPlayer.mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(0f, backIcon.alpha)
        assertTrue(BgmPlayer.playbackListeners.isEmpty())
        main.destroy()
    }
}
