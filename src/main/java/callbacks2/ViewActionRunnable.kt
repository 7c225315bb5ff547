/*
 * Runs one of six actions chosen by opcode, casting target per branch; branch 1 reloads the detail
 * fragment's image, and any opcode not listed hands target to HyBidAdView.a.
 */
package callbacks2

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.inmobi.media.p5_2
import image.ImageLoader
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.views.HyBidAdView
import ui.ColorDetailFragment

class ViewActionRunnable(
    val target: Any?,
    val opcode: Int,
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> p5_2.c(target as p5_2)
            1 -> {
                val fragment = target as ColorDetailFragment
                val activity: FragmentActivity? = fragment.activity
                // The fragment may be detached or its view gone by the time this runs, so the
                // image loads only when both the activity and the binding's image view are
                // non-null.
                if (activity != null) {
                    val imageView: ImageView? = fragment.binding?.imageView
                    if (imageView != null) {
                        ImageLoader.load(imageView, activity)
                    }
                }
            }
            2 -> DownloadHelper.d(target as DownloadHelper)
            3 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
            4 -> (target as MRAIDView).close()
            else -> HyBidAdView.a(target as HyBidAdView)
        }
    }
}
