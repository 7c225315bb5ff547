/*
 * Sizes the back icon and texture view to a square of sizePx. If the fragment is still attached,
 * it then fits the divider below the tab layout. On devices not flagged as low end, it also starts
 * the background player on the texture view and registers a PlaybackStateConsumer, so later player
 * states can start playback and fade the back icon.
 */
package app.home

import android.app.Activity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.BgmPlayer
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.util.MemoryUtil
import app.binding.MainBindingBase
import happy.color.number.zen.coloring.paint.art.R

class LayoutAdjuster(
    private val homeFragment: HomeFragment,
    private val sizePx: Int
) : Runnable {
    override fun run() {
        val fragment: HomeFragment = homeFragment
        val binding: MainBindingBase? = fragment.binding
        var layoutParams: ViewGroup.LayoutParams? = binding?.backIcon?.layoutParams

        layoutParams?.width = sizePx
        layoutParams?.height = sizePx
        // One params object is applied to both views, so they share the same width and height.
        binding?.backIcon?.layoutParams = layoutParams
        binding?.textureView?.layoutParams = layoutParams

        val activity: Activity? = fragment.activity
        // The resize above runs even when the activity is gone; the steps below read window
        // positions and resources and need an attached fragment.
        if ((activity == null) ||
            activity.isFinishing ||
            activity.isDestroyed ||
            !fragment.isAdded
        ) {
            return
        }

        val intArray = IntArray(2)
        binding?.tabLayout?.getLocationInWindow(intArray)

        val backIconHeight = binding?.backIcon?.height ?: 0
        val remainingHeight = backIconHeight - intArray[1]
        val fixedHeight = fragment.resources.getDimensionPixelSize(R.dimen.sw_130dp)
        val tabLocationY = intArray[1]

        val dividerParams = binding?.dividerView?.layoutParams as ConstraintLayout.LayoutParams
        // Divider height is the back icon's height minus the tab layout's window y, capped at
        // sw_130dp: a 900 icon with the tab at 600 gives 300, cut to 260 if that is the dimen.
        if (remainingHeight < fixedHeight) {
            dividerParams.height = remainingHeight
        } else {
            dividerParams.height = fixedHeight
        }

        val backIconHeightFinal = binding?.tabLayout?.height ?: 0
        // The top margin is the tab's window y minus the tab layout's own height, e.g. 600 - 100 =
        // 500.
        dividerParams.topMargin = tabLocationY - backIconHeightFinal

        binding?.dividerView?.layoutParams = dividerParams

        if (MemoryUtil.lowEndDevice == false) {
            BgmPlayer.setUp()

            binding?.textureView?.visibility = 0
            // The fragment receives the surface callbacks, and the listener is added after prepare
            // so that it sees the states that follow.
            binding?.textureView?.surfaceTextureListener = fragment
            BgmPlayer.prepare()

            val listener =
                PlaybackStateConsumer(fragment)

            BgmPlayer.playbackListeners.add(
                listener
            )
        }
    }
}
