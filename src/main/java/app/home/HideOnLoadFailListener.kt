/*
 * Glide request listener tied to one placeholder view: a failed load leaves the placeholder
 * visible, and only a ready drawable sets it to GONE.
 */
package app.home

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hides the placeholder once the image resource is ready.
 */
class HideOnLoadFailListener(
    val view: ImageView,
) : RequestListener<Drawable> {
    /**
     * Returning false lets Glide carry on with its usual failure handling on the target.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

    /**
     * Returning false leaves Glide to put the drawable into the target itself.
     */
    override fun onResourceReady(drawable: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        view.visibility = View.GONE
        return false
    }
}
