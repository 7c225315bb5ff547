package app.achievement

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.GlideException
import com.welmero.newcolor.ui.ach.AchDetailActivity
import kotlinx.coroutines.launch
import zh.v0_2

/**
 * Marks the background bitmap as loaded and starts saving the share image once the medal is loaded too.
 */
class MedalBitmapListener(
    val activity: AchDetailActivity,
    val shareView: View
) : q1.e_2<Bitmap> {
    /**
     * A failed load leaves pendingRefresh false, so no share image is saved.
     */
    override fun b(e: GlideException?): Unit = Unit

    override fun a(resource: Bitmap): Boolean {
        activity.pendingRefresh = true
        // Saving starts here only when the medal has already loaded.
        if (activity.refreshed && activity.pendingRefresh) {
            activity.lifecycleScope.launch(v0_2.a) {
                saveShareImage(shareView, activity)
            }
        }
        return false
    }
}
