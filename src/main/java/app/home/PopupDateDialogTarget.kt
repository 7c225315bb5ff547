/*
 * Glide target that, once the popup image has loaded, shows a PopupDialog for the popup and stores
 * a true flag. The flag's key joins "activity_dialog_tag", the popup id and a date in yyyyMMdd
 * form, so each date gets its own flag. Nothing happens if the fragment has no activity.
 */
package app.home

import android.graphics.drawable.Drawable
import app.device.DateFormatUtils
import app.dialog.PopupDialog
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.bean.PopupBean
import com.welmero.newcolor.ui.home.HomeFragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.text.SimpleDateFormat

class PopupDateDialogTarget(
    val homeFragment: HomeFragment,
    val popup: PopupBean,
) : CustomTarget<Drawable>() {

    /**
     * There is nothing to release, because the loaded drawable is never kept.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        val activity = homeFragment.activity ?: return
        PopupDialog(activity, popup).show()
        FenlaZoApp.instance.putBoolean(
            "activity_dialog_tag" + popup.id + DateFormatUtils.format(SimpleDateFormat("yyyyMMdd")),
            true,
        )
    }
}
