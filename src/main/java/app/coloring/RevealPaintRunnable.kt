package app.coloring

import android.graphics.Color
import ui.util.ImageLoader

/**
 * The paint screen's reveal: the canvas fades in while the loading screen fades out and hides.
 */
class RevealPaintRunnable(private val fragment: PaintFragment) : Runnable {
    override fun run() {
        // The paint area gets a white background before its fade starts.
        fragment.binding?.clPaint?.setBackgroundColor(Color.WHITE)
        fragment.binding?.clPaint?.let {
            // Fades from fully transparent to fully opaque over 800 ms.
            ImageLoader.animateAlphaInterpolated(view = it, float = 0f, float1 = 1f, duration = 800L)
        }
        // Both fades last 800 ms, so the loading layout fades out while the paint area fades in.
        fragment.binding?.loadingLayout?.let {
            ImageLoader.animateAlphaInterpolated(
                view = it,
                float = 1f,
                float1 = 0f,
                duration = 800L,
                endFunc = HideViewsAction(fragment)
            )
        }
    }
}
