package app.finish

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import image.ImageLoader

/**
 * Hands the finished image's thumbnail view and the activity to ImageLoader.load.
 */
class LoadThumbImageRunnable(val fragment: ColorDetailFragment) : Runnable {
    /**
     * The activity and binding are read at run time, not captured when the runnable is built.
     */
    override fun run() {
        val activity: FragmentActivity? = fragment.activity
        // Skips loading if the fragment has no activity or its binding or image view is
        // null.
        if (activity != null) {
            val imageView: ImageView? = fragment.binding?.thumbImage
            if (imageView != null) {
                ImageLoader.load(imageView, activity)
            }
        }
    }
}
