/*
 * Glide listener for the share dialog's blurred background load. It swaps in a flat primary color
 * when the load fails.
 */
package app.finish

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import happy.color.number.zen.coloring.paint.art.R

internal class GlideLoadCallback(private val dialog: ShareDialog) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves Glide to put the loaded bitmap into the target itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        // This is the same flat fallback that ShareDialog uses on low-end devices.
        dialog.binding.bg.setBackgroundResource(R.color.colorPrimary)
        // False lets Glide still run its own failure handling.
        return false
    }
}
