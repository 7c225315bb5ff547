package ui.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator

object ScreenUtils {
    /** Runs work on the main thread. */
    @JvmStatic
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework's own dimension; an id of 0 means it was not found.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Whether the activity lays its content out under the status bar. */
    @JvmStatic
    fun hasStatusBarSpace(activity: Activity): Boolean {
        val window = activity.window
        // Both flags are deprecated, but either one still puts content under the status bar.
        @Suppress("DEPRECATION")
        return window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0 ||
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0
    }

    /** Whether the screen has a cutout at the top. */
    @JvmStatic
    fun hasNotch(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activity.window.decorView.rootWindowInsets?.displayCutout != null

    /** The height the status bar or a cutout takes at the top of the window. */
    @JvmStatic
    fun getTopInset(activity: Activity): Int {
        // A display cutout is only reported from API 28, and rootWindowInsets is null until the
        // view is attached. In either case the cutout counts as 0.
        val cutoutTop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
        } else 0
        // The larger inset wins. For example, a 72 px status bar and an 88 px cutout give 88.
        return maxOf(cutoutTop, getStatusBarHeight(activity))
    }

    /**
     * Uses system resources, so no context is needed; these are the display's pixels, not the
     * window's.
     */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** The pop-in of the achievement floats. */
    @JvmStatic
    fun getInterpolator(): Interpolator = OvershootInterpolator()

    /** Whether the activity can still show something: not finishing and not destroyed. */
    @JvmStatic
    fun isActivityValid(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
