/*
 * Glide listener that hides a placeholder view once the real image is ready. Both callbacks return
 * false, so Glide still delivers the resource or error to its target.
 */
package app.daily

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PlaceholderImageListener(private val imageView: AppCompatImageView) :
    RequestListener<Drawable> {
    /**
     * A failed load leaves the placeholder visible.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

    //图片加载完成后隐藏该视图
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        imageView.visibility = View.GONE
        return false
    }

}
