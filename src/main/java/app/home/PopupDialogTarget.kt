/*
 * Glide target that shows a PopupDialog once the popup image loads, then stores a true flag under
 * "activity_dialog_tag" plus the popup id. The key has no date part, so the flag is per popup, not
 * per day.
 */
package app.home

import android.graphics.drawable.Drawable
import app.dialog.PopupDialog
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.bean.PopupBean
import com.welmero.newcolor.ui.home.HomeFragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PopupDialogTarget(
    val homeFragment: HomeFragment,
    val popup: PopupBean,
) : CustomTarget<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        val activity = homeFragment.activity ?: return
        PopupDialog(activity, popup).show()
        FenlaZoApp.instance
            .putBoolean("activity_dialog_tag" + popup.id, true)
    }
}
