/*
 * Previews one theme passed in by intent extras. An IO coroutine copies the theme's light skin
 * archive out of assets if needed; the main thread then styles the select button, starts the
 * skin's music, shows a thumbnail and, on devices not rated low-end, prepares a video behind a
 * TextureView. Video starts only through startPlaybackIfReady, which waits for both the surface
 * texture and the player's first callback and starts once. Selecting stores the id, applies it and
 * posts ThemeEvent. Window focus pauses and resumes the player.
 */
package com.welmero.newcolor.ui.theme

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.device.AppContext
import com.welmero.newcolor.util.MemoryUtil
import app.binding.PlayerThumbBindingBase
import events.ThemeEvent
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.media.MusicPlayer
import app.media.PlayerHolder
import app.skin.DrawableProvider
import app.skin.ThemeImageUrls
import ui.util.ScreenUtils
import app.coloring2.ColorFlowFiles
import ui.util.ImageLoader
import java.io.File

class ThemePreviewActivity : BaseBindingActivity<PlayerThumbBindingBase>(), TextureView.SurfaceTextureListener  {


    override fun getLayoutId() = R.layout.activity_theme_preview

    /**
     * These flags gate startPlaybackIfReady: playbackStarted limits it to one start, and isResumed
     * is set by the player's first callback.
     */
    private var playbackStarted: Boolean = false
    private var isResumed: Boolean = false
    private val TAG = "ThemePreviewActivity"

    /**
     * Set while the TextureView's surface exists and cleared when it is destroyed;
     * startPlaybackIfReady needs it non-null.
     */
    private var surfaceTexture: SurfaceTexture?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        // Missing extras become empty strings; an empty themeId skips the asset copy below.
        val themeId = intent.getStringExtra("themeId") ?: ""
        val title = intent.getStringExtra("title") ?: ""

        binding.switchText.text = title

        binding?.backIcon?.post {

        }


        ImageLoader.setOnClickListenerDefault(binding.backIcon) {
            finish()
        }
        ImageLoader.setOnClickListenerDefault(binding.titleText) {
            com.fenlazo.FenlaZoApp.instance.putString("is_current_select_id", themeId)
            lifecycleScope.launch {
                // The skin is applied first: its refresh resets the screens' skinned views, which
                // the subscribers then redraw for the new id.
                ThemeSelectCoroutine(themeId, this@ThemePreviewActivity)
                EventBus.getDefault().post(ThemeEvent())
            }
        }

        // Copy the light skin on IO, then apply it to the UI on main
        lifecycleScope.launch(Dispatchers.IO) {
            if (themeId.isNotEmpty()) {
                val path = ColorFlowFiles.topicDir(themeId)
                val skinFile = File(path, "light_skin.zip")
                // The copy runs only when the file is absent, so later visits reuse the archive
                // already in the topic directory.
                if (!skinFile.exists()) {
                    DrawableProvider.copyAssetToFile(
                        skinFile,
                        "skins/" + themeId + "/light_skin.zip"
                    )
                }
            }
            withContext(Dispatchers.Main) {
                val skinPath = DrawableProvider.getSkinPath(themeId)
                val skinAssetPath = skinPath
                val drawable = DrawableProvider.getInstance().getDrawable(
                    ArrayList<String>().apply { skinPath.let { add(it) } },
                    R.drawable.shape_theme_btn_40
                )
                binding.titleText.setBackgroundDrawable(drawable)

                MusicPlayer.getInstance().playList(ArrayList<String>().apply { skinAssetPath.let { add(it) } })

                binding.thumbImage.setImageResource(ThemeImageUrls.resIdForThemeId(themeId))

                // Low-end devices keep only the static thumbnail, with no video view or player set
                // up.
                if (MemoryUtil.isLowEndDevice() == false) {
                    binding.playerView.visibility = View.VISIBLE

                    binding.playerView.surfaceTextureListener = this@ThemePreviewActivity

                    // Fit the 720x720 video to the screen
                    val screenHeight = ScreenUtils.getScreenHeight()
                    val screenWidth = ScreenUtils.getScreenWidth()
                    val screenFullWidthScale = screenHeight.toFloat() / screenWidth.toFloat()
                    val videoScale = screenWidth / 720.toFloat()

                    val matrix = Matrix()
                    // On a 1080x2400 screen, the pre-scale shrinks the stretched frame by 0.667
                    // and 0.3 back to 720x720, and the translate moves it by (180, 840) to the
                    // centre. The first post-scale then grows it by 1.5 to 1080x1080, and the
                    // second by about 2.22 to 2400x2400, so it fills the height and its sides are
                    // cropped.
                    matrix.preTranslate(
                        (screenWidth - 720) / 2.toFloat(),
                        (screenHeight - 720) / 2.toFloat()
                    )

                    matrix.preScale(720 / screenWidth.toFloat(), 720 / screenHeight.toFloat())

                    matrix.postScale(
                        videoScale,
                        videoScale,
                        screenWidth / 2.toFloat(),
                        screenHeight / 2.toFloat()
                    )

                    matrix.postScale(
                        screenFullWidthScale,
                        screenFullWidthScale,
                        screenWidth / 2f,
                        screenHeight / 2f
                    )
                    binding.playerView.setTransform(matrix)

                    PlayerHolder.getInstance().run {
                        // The first callback marks the player ready and the second retries the
                        // start, both through the same gate. The thumbnail stays visible until the
                        // third callback hides it.
                        this.preparePlayer(
                            ArrayList<String>().apply { skinAssetPath.let { add(it) }},
                            {
                                this@ThemePreviewActivity.isResumed = true
                                this@ThemePreviewActivity.startPlaybackIfReady()
                            },
                            { this@ThemePreviewActivity.startPlaybackIfReady() },
                            { this@ThemePreviewActivity.binding?.thumbImage?.visibility = View.GONE }
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)

        MusicPlayer.getInstance().playList(null)
        // Resetting the flags closes the playback gate before the shared player is released.
        isResumed = false
        playbackStarted = false
        PlayerHolder.getInstance().releasePlayer()
    }

    @Subscribe
    fun onEvent(event: ThemeEvent) {
    }

    private fun startPlaybackIfReady() {
        if (playbackStarted) return
        // When a condition is missing it returns quietly; the next trigger, either a surface
        // arriving or a player callback, calls it again.
        val texture = this.surfaceTexture ?: return
        if (!isResumed || texture == null) return
        playbackStarted = true
        PlayerHolder.getInstance().player?.setSurface(Surface(texture))
        PlayerHolder.getInstance().player?.start()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this@ThemePreviewActivity.surfaceTexture = surface
        startPlaybackIfReady()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        this@ThemePreviewActivity.surfaceTexture = null
        // Returning true lets the TextureView release the texture, and the cleared field stops any
        // later start from using it.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The ?. calls do nothing while the holder's player is null.
        if (hasFocus) {
            PlayerHolder.getInstance().player?.start()
        } else {
            PlayerHolder.getInstance().player?.pause()
        }
    }
}
