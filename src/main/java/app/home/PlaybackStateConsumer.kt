/*
 * Reacts to integer states from BgmPlayer for the home fragment. State 1 marks the surface texture
 * as available and starts playback if the fragment already holds one. State 2 fades out the back
 * icon and unregisters this consumer.
 */
package app.home

import android.animation.ObjectAnimator
import androidx.core.util.Consumer
import app.media.BgmPlayer
import com.welmero.newcolor.ui.home.HomeFragment
import app.binding.MainBindingBase

class PlaybackStateConsumer(
    private val homeFragment: HomeFragment
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val num = t as Int?
        if (num != null) {
            if (num != 1) {
                // Removing itself after state 2 makes the 300 ms fade run only once; null and any
                // other value are ignored.
                if (num == 2) {
                    val binding: MainBindingBase? = homeFragment.binding
                    val animator = ObjectAnimator.ofFloat(binding?.backIcon, "alpha", 1.0f, 0.0f)
                    animator.setDuration(300)
                    animator.start()
                    BgmPlayer.playbackListeners.remove(this)
                }
            } else {
                val surfaceTexture = homeFragment.surfaceTexture
                homeFragment.isSurfaceTextureAvailable = true
                if (surfaceTexture != null) {
                    BgmPlayer.start()
                }
            }
        }
    }
}
