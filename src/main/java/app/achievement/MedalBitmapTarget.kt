package app.achievement

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.welmero.newcolor.ui.ach.AchDetailActivity

/**
 * Loads the decoded 120x120 medal again with te.b_2(13, 1) applied and shows it in ivAchBg.
 */
class MedalBitmapTarget(
    val activity: AchDetailActivity,
    val ivAchBg: ImageView,
    val shareView: View
) : r1.g<Bitmap>(120, 120) {

    override fun a(resource: Bitmap) {
        val def = com.bumptech.glide.c_2.g(activity).i().J(resource)
        val requestOptions =
            q1.f_2().A(te.b_2(13, 1), true) as q1.f_2
        val target = def.D_3(requestOptions)
        target.I(
            MedalBitmapListener(
                activity,
                shareView
            )
        ).G(ivAchBg)
    }
}
