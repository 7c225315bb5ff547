/*
 * Glide target that shows a PopupDialog for the popup once its image has loaded and, unlike the
 * other popup targets, stores no flag; without an activity nothing is shown.
 */
package app.home

import android.graphics.drawable.Drawable
import app.dialog.PopupDialog
import com.welmero.newcolor.bean.PopupBean
import com.welmero.newcolor.ui.home.HomeFragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PopupDialogNoTagTarget(
    val homeFragment: HomeFragment,
    val popup: PopupBean,
) : CustomTarget<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        val activity = homeFragment.activity ?: return
        PopupDialog(activity, popup).show()
    }
}
