package app.finish

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import q1.e_2

class HidePlaceholderListener(private val view: ImageView): e_2<Drawable> {
    override fun b(e: GlideException?) {
    }

    /**
     * Only a ready resource hides the placeholder; b is empty, so after a failure it stays
     * visible.
     */
    override fun a(resource: Drawable?): Boolean {
        view.visibility = View.GONE
        return false
    }
}
