/*
 * Receives the medal bitmap decoded at 120x120, then starts a second Glide load that blurs that
 * bitmap into ivAchBg. MedalBitmapListener is attached to that second load, so the background
 * counts as ready only once the blurred image arrives.
 */
package app.achievement

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.welmero.newcolor.ui.ach.AchDetailActivity
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Loads the decoded 120x120 medal again blurred (radius 13) and shows it in ivAchBg.
 */
class MedalBitmapTarget(
    val activity: AchDetailActivity,
    val ivAchBg: ImageView,
    val shareView: View
) : CustomTarget<Bitmap>(120, 120) {

    /**
     * Nothing to release: the bitmap is handed straight to the next request and is not kept here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val def = Glide.with(activity).asBitmap().load(resource)
        // In the wasabeef transformation the second argument is the sampling factor, and 1 means
        // the bitmap is blurred at full size.
        val requestOptions = RequestOptions.bitmapTransform(BlurTransformation(13, 1))
        val target = def.apply(requestOptions)
        target.listener(
            MedalBitmapListener(
                activity,
                shareView
            )
        ).into(ivAchBg)
    }
}
