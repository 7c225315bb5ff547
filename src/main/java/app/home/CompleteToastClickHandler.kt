/*
 * Click callback for the completion toast: it logs a "complete_toast_click" event, hides the
 * fragment's last image, then passes the stored image's fields and the given thumbnail URL to
 * ColorPageHelper.start. When the fragment has no activity, only the logging and hiding happen.
 */
package app.home

import androidx.constraintlayout.widget.ConstraintLayout
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.paint.ColorPageHelper

/**
 * Opens the canvas for the just-completed image.
 */
class CompleteToastClickHandler(
    val homeFragment: HomeFragment,
    val imgDetail: ImgDetailEntity,
    val thumbUrl: String,
) : (ConstraintLayout) -> Unit {

    override fun invoke(it: ConstraintLayout) {
        app.coloring2.AnalyticsTracker.logSimpleEvent("complete_toast_click")
        homeFragment.hideLastImage()
        // The preview URL falls back from compete_url to thumbnail to an empty string, and the
        // last argument is true only when newSkeleton equals 1.
        homeFragment.activity?.let { act ->
            ColorPageHelper.start(
                act,
                imgDetail.progress,
                imgDetail.id,
                imgDetail.zipUrl,
                thumbUrl,
                imgDetail.compete_url ?: imgDetail.thumbnail ?: "",
                imgDetail.color_type.toInt(),
                "toast",
                imgDetail.c_time,
                imgDetail.categories,
                true,
                null,
                null,
                false,
                false,
                null,
                imgDetail.newSkeleton == 1,
            )
        }
    }
}
