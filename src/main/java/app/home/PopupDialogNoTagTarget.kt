package app.home

import android.graphics.drawable.Drawable
import app.dialog.PopupDialog
import com.welmero.newcolor.bean.PopupBean
import com.welmero.newcolor.ui.home.HomeFragment
import r1.g

/**
 * Shows the popup when its image is ready, without recording it in the store.
 */
class PopupDialogNoTagTarget(
    val homeFragment: HomeFragment,
    val popup: PopupBean,
) : g<Drawable>() {

    override fun a(drawable: Drawable) {
        val activity = homeFragment.activity ?: return
        PopupDialog(activity, popup).show()
    }
}
