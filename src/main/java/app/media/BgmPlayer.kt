package app.media

import android.media.MediaPlayer
import skin.SkinFactoryBase

/** The home screen's background video player. */
object BgmPlayer {
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmStatic
    fun stop() {
        mediaPlayer?.stop()
    }

    /**
     * Loads the video of the skins in use (the current theme's first) into a new looping, silent
     * player (the music plays through MusicPlayer) and prepares it. Without a video, or when it
     * can't be read, no player is left.
     */
    @JvmStatic
    fun prepare() {
        mediaPlayer?.release()
        mediaPlayer = null
        val video = SkinFactoryBase.getInstance().loadVideo(null) ?: return
        val player = MediaPlayer()
        try {
            player.setDataSource(video.absolutePath)
            player.isLooping = true
            player.setVolume(0f, 0f)
            player.prepare()
        } catch (e: Exception) {
            player.release()
            return
        }
        mediaPlayer = player
    }

    /** Starts the prepared video; does nothing without one. */
    @JvmStatic
    fun start() {
        mediaPlayer?.start()
    }
}
