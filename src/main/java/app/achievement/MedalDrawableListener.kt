/*
 * Handles the medal icon load of the share card. It sets refreshed and starts saveShareImage only
 * if MedalBitmapListener has already set pendingRefresh.
 */
package app.achievement

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.GlideException
import com.welmero.newcolor.ui.ach.AchDetailActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MedalDrawableListener(
    val activity: AchDetailActivity,
    val shareView: View
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // Both listeners write to the same two activity flags, so whichever load completes last is
        // the one that triggers the save.
        activity.refreshed = true
        if (activity.refreshed && activity.pendingRefresh) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                saveShareImage(shareView, activity)
            }
        }
        // Returning false lets Glide still show the drawable in the medal ImageView.
        return false
    }

}
