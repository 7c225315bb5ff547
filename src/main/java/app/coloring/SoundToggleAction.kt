/*
 * Toggles app sound by flipping the stored theme_sound_status, which defaults to true, and
 * applying it to both music players. Background music is paused or resumed to match, and the
 * fragment's sound icon is refreshed.
 */
package app.coloring

import android.widget.RelativeLayout
import app.media.MusicPlayer
import app.media.ResourceMusicPlayer
import com.fenlazo.FenlaZoApp

class SoundToggleAction(val owner: PaintFragment) : Function1<RelativeLayout, Unit> {

    override fun invoke(it: RelativeLayout) {
        val nextState = !FenlaZoApp.instance.getBoolean("theme_sound_status", true)
        ResourceMusicPlayer.getInstance().active = nextState
        MusicPlayer.getInstance().active = nextState

        if (!nextState) {
            MusicPlayer.getInstance().pause()
        } else {
            MusicPlayer.getInstance().play()
        }
        // The new state is saved after the players change, so the next click flips this value
        // again.
        FenlaZoApp.instance.putBoolean("theme_sound_status", nextState)
        PaintFragment.updateSoundIcon(owner)
    }
}
