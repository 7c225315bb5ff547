package app.media

import android.media.MediaPlayer

/** The home screen's background video player. */
object BgmPlayer {
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmStatic
    fun stop() {
        mediaPlayer?.stop()
    }
}
