/*
 * Handles the blurred background load of the share card: it sets pendingRefresh, and it starts
 * saveShareImage only if MedalDrawableListener has already set refreshed.
 */
package app.achievement

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.GlideException
import com.welmero.newcolor.ui.ach.AchDetailActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Marks the background bitmap as loaded and starts saving the share image once the medal is loaded too.
 */
class MedalBitmapListener(
    val activity: AchDetailActivity,
    val shareView: View
) : RequestListener<Bitmap> {
    /**
     * A failed load never sets pendingRefresh, so no share image is saved for that click.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Bitmap, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        activity.pendingRefresh = true
        // ShareClickListener resets both flags before loading, so of the two loads only the one
        // that finishes second finds both flags true.
        if (activity.refreshed && activity.pendingRefresh) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                saveShareImage(shareView, activity)
            }
        }
        // Returning false lets Glide still put the bitmap into ivAchBg.
        return false
    }
}
