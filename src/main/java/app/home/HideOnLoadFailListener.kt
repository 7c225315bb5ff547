package app.home

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException

/**
 * Hides the placeholder once the image resource is ready.
 */
class HideOnLoadFailListener(
    val view: ImageView,
) : q1.e_2<Drawable> {
    /**
     * Does nothing on failure, so the placeholder stays visible.
     */
    override fun b(e: GlideException?) {}

    override fun a(drawable: Drawable): Boolean {
        // The placeholder is hidden only once a drawable arrives.
        view.visibility = View.GONE
        return false
    }
}
