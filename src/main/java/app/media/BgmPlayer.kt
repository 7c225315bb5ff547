package app.media

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.core.util.Consumer
import skin.SkinFactoryBase
import java.util.concurrent.CopyOnWriteArrayList

/** The home screen's background video player. */
object BgmPlayer {
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /**
     * Told 1 when the home screen's video is prepared, and 2 (RenderStartNotifier) when its first
     * frame is drawn (PlaybackStateConsumer, which then removes itself while being told).
     */
    @JvmField
    val playbackListeners = CopyOnWriteArrayList<Consumer<Any?>>()

    /** The home screen's texture, which the video draws into. */
    @JvmField
    var surface: Surface? = null

    /** 1 while the video plays, else 0. */
    @JvmField
    var state = 0

    /** A new main screen starts with no video player left from an earlier one. */
    @JvmStatic
    fun initialize() = release()

    /** Before the home screen prepares its video: no listener or surface of an earlier view stays. */
    @JvmStatic
    fun setUp() {
        playbackListeners.clear()
        surface = null
    }

    /** Plays the prepared video into the surface; does nothing without one. */
    @JvmStatic
    fun play() {
        val player = mediaPlayer ?: return
        // The surface is attached again on every play, so a new texture picks up the video.
        surface?.let { player.setSurface(it) }
        player.start()
        state = 1
    }

    /** Pauses the video while the home screen is hidden or stopped; play resumes it. */
    @JvmStatic
    fun cleanResource() {
        // Pause only a playing player; MediaPlayer rejects pause in states where it has not
        // started.
        if (state == 1) mediaPlayer?.pause()
        state = 0
    }

    /** Drops the player, as when the home screen's texture goes away. */
    @JvmStatic
    fun release() {
        mediaPlayer?.release()
        // Cleared after release, because a released player can't be used again.
        mediaPlayer = null
        state = 0
    }

    @JvmStatic
    fun stop() {
        // A stopped MediaPlayer needs prepare again before start; mediaPlayer keeps the stopped
        // player.
        mediaPlayer?.stop()
    }

    /**
     * Loads the video of the skins in use (the current theme's first) into a new looping, silent
     * player (the music plays through MusicPlayer) and prepares it. Without a video, or when it
     * can't be read, no player is left.
     */
    @JvmStatic
    fun prepare() {
        // Any earlier player is released first, so a failed load leaves no player at all.
        mediaPlayer?.release()
        mediaPlayer = null
        val video = SkinFactoryBase.getInstance().loadVideo(null) ?: return
        val player = MediaPlayer()
        try {
            player.setDataSource(video.absolutePath)
            player.isLooping = true
            player.setVolume(0f, 0f)
            player.setOnInfoListener(RenderStartNotifier())
            // prepare is synchronous on the calling thread; a missing or unreadable file throws
            // into the catch.
            player.prepare()
        } catch (e: Exception) {
            player.release()
            return
        }
        // Assigned only after prepare succeeds.
        mediaPlayer = player
        // As MediaPlayer tells its prepared listener: after the caller has returned, so the home
        // screen's state consumer, registered right after prepare, hears it.
        Handler(Looper.getMainLooper()).post { playbackListeners.forEach { it.accept(1) } }
    }

    /** Starts the prepared video: the same as play, so the state follows it too. */
    @JvmStatic
    fun start() = play()
}
