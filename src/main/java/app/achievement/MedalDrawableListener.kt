package app.achievement

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.GlideException
import com.welmero.newcolor.ui.ach.AchDetailActivity
import kotlinx.coroutines.launch
import zh.v0_2

/**
 * Marks the medal as loaded and starts saving once the background bitmap is loaded too.
 */
class MedalDrawableListener(
    val activity: AchDetailActivity,
    val shareView: View
) : q1.e_2<Drawable> {

    /**
     * A failed load leaves refreshed false, so no share image is saved.
     */
    override fun b(e: GlideException?): Unit = Unit

    override fun a(resource: Drawable): Boolean {
        activity.refreshed = true
        if (activity.refreshed && activity.pendingRefresh) {
            activity.lifecycleScope.launch(v0_2.a) {
                saveShareImage(shareView, activity)
            }
        }
        return false
    }

}
