package app.dialog

import app.coloring2.ColorFlowFiles
import events.ThemeChangedEvent
import app.media.BgmPlayer
import app.media.MusicPlayer
import app.skin.DrawableProvider
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.util.MemoryUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File

class ChangeThemeCoroutine {
    /**
     * Steps run in order: select topic "1", make sure its skin archive is on disk, then apply the
     * skin.
     */
    suspend fun changeTheme() {
        FenlaZoApp.instance
            .putString("is_current_select_id", "1")
        if ("1".isNotEmpty()) {
            withContext(Dispatchers.IO) {
                // Copy the bundled skin archive if it is not on disk yet
                val skinDir = File(ColorFlowFiles.topicDir("1"), "light_skin.zip")
                // The archive is copied only when missing, so an existing file is kept as it is.
                if (!skinDir.exists()) {
                    val assetName = "skins/${"1"}/${"light_skin.zip"}"
                    DrawableProvider.copyAssetToFile(skinDir, assetName)
                }
            }
        }
        // After applying, background music restarts only when lowEndDevice is exactly false, not
        // when it is null. The playlist then reloads and ThemeChangedEvent is posted.
        DrawableProvider.getInstance().applySkin(null) {
            if (MemoryUtil.lowEndDevice == false) {
                BgmPlayer.stop()
                BgmPlayer.reset()
                BgmPlayer.restart()
            }
            MusicPlayer.getInstance().playList(null)
            EventBus.getDefault().post(ThemeChangedEvent())
        }
    }
}
