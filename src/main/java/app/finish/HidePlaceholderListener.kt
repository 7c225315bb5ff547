/*
 * Glide request listener that hides a separate placeholder ImageView once the real image is ready,
 * while a failed load leaves the placeholder showing.
 */
package app.finish

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HidePlaceholderListener(private val view: ImageView): RequestListener<Drawable> {
    /**
     * Both callbacks return false, so Glide still puts the loaded drawable or the error on the
     * target itself.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        view.visibility = View.GONE
        return false
    }
}
