/*
 * Holds one SoundPool set up for game sonification and loads the color-group sound on demand. Each
 * resource is loaded once, and its pool sound id is cached for later calls.
 */
package app.coloring

import android.app.Application
import android.media.AudioAttributes
import android.media.SoundPool

import happy.color.number.zen.coloring.paint.art.R

import java.util.LinkedHashMap

class SoundManager(application: Application) {
    private val appContext = application.getApplicationContext()
    val soundPool: SoundPool
    private val soundEnabled: Boolean = true
    /**
     * Maps resource id to pool sound id.
     */
    private val loadedSounds: MutableMap<Int, Int> = LinkedHashMap<Int, Int>()

    init {
        val attrs: AudioAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        // At most 10 streams can play at the same time, and playing beyond that limit takes over
        // an existing stream.
        this.soundPool = SoundPool.Builder().setMaxStreams(10).setAudioAttributes(attrs).build()
    }

    /**
     * Returns the cached id on later calls. SoundPool.load is asynchronous, so a new id may not
     * play until loading has finished.
     */
    fun getColorGroupSoundId(): Int {
        val resId: Int = R.raw.sound_color_group
        if (this.loadedSounds.containsKey(resId)) {
            return this.loadedSounds.get(resId) ?: 0
        }

        try {
            val soundId: Int = this.soundPool.load(this.appContext, R.raw.sound_color_group, 1)
            this.loadedSounds.put(resId, soundId)
            return soundId
        } catch (e: Exception) {
            // 0 means the sound could not be loaded
            return 0
        }
    }

    companion object {
        @Volatile
        var instance: SoundManager? = null
    }
}
