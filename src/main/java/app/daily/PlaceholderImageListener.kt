package app.daily

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.GlideException
import q1.e_2

class PlaceholderImageListener(private val imageView: AppCompatImageView) :
    e_2<Drawable> {
    /**
     * Failure is ignored, so the placeholder view stays visible.
     */
    override fun b(e: GlideException?) {}

    //图片加载完成后隐藏该视图
    override fun a(resource: Drawable?): Boolean {
        imageView.visibility = View.GONE
        return false
    }

}
