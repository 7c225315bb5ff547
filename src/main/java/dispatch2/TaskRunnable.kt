/*
 * Runnable that picks one of four actions by an integer task type and casts its held object to the
 * type that action needs. Types 0 and 1 pass the object to static helpers of InMobi classes. Type
 * 2 refreshes a FillColorLayout's edit view. Every other value hands the object to a Vungle banner
 * helper.
 */
package dispatch2

import com.inmobi.ads.InMobiAudio
import com.inmobi.media.i5_2
import com.welmero.newcolor.view.paint.FillColorLayout
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`

class TaskRunnable constructor(private val realRunnable: Any, private val taskType: Int) :
    Runnable {
    override fun run() {
        when (taskType) {
            AD_GET -> {
                val colorView = realRunnable as InMobiAudio
                InMobiAudio.a(colorView)
            }
            AD_LOAD -> {
                val menuView = realRunnable as i5_2
                i5_2.b(menuView)
            }
            FILL_COLOR -> {
                val fillColorLayout = realRunnable as FillColorLayout
                // The edit view gets the color groups and cell map first and the paint bitmap
                // second, all taken from the same FillColorLayout.
                fillColorLayout.mEditView.setup(
                    fillColorLayout.colorGroupBeanList, fillColorLayout.cellMap
                )
                fillColorLayout.mEditView.setImageBitmap(fillColorLayout.paintBitmap)
            }
            else -> {
                // Any type other than 0, 1 or 2 lands here, so such a type paired with an object
                // that is not a BannerAdImpl throws ClassCastException.
                val bannerAdImpl = realRunnable as BannerAdImpl
                `BannerAdImpl$adPlayCallback$1`.b(bannerAdImpl)
            }
        }
    }

    companion object {
        /**
         * These are private to the class, so code outside it cannot name them.
         */
        private var AD_GET = 0
        private var AD_LOAD = 1
        private var FILL_COLOR = 2
    }
}
