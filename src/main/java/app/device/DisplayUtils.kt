/*
 * Lazily derives display facts from AppContext.application, so it must be set before first access.
 */
package app.device

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager

@Suppress("MemberVisibilityCanBePrivate")
object DisplayUtils {
    @JvmField
    val unusedFlag = 0
    /**
     * Computed once on first read and then cached for the process.
     */
    val isLargeScreen: Boolean by lazy lit@{
        val screenLayout = AppContext.application.resources.configuration.screenLayout
        // Masking with 15 keeps the size bits of screenLayout; because the test is >=, sizes above
        // LARGE also count.
        if ((screenLayout and 15) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
            return@lit true
        false
    }

    class Placeholder

    private val screenSize by lazy {
        val context = AppContext.application
        val placeholder = Placeholder()
            val maxDm = MetricsHelper.getDisplayMetrics(context,false)
            val realMetrics = MetricsHelper.getDisplayMetrics(context,true)
            val realWidth = realMetrics.widthPixels
            val realHeight = realMetrics.heightPixels
            val physicalWidth = realWidth / realMetrics.xdpi
            val physicalHeight = realHeight / realMetrics.ydpi
            Math.sqrt((physicalWidth * physicalWidth + physicalHeight * physicalHeight).toDouble())
        placeholder
    }

    object MetricsHelper {
        /**
         * With flag true it reads real metrics through getRealMetrics, otherwise the app window's
         * metrics through getMetrics.
         */
        fun getDisplayMetrics(application: Application, flag: Boolean): DisplayMetrics {
            val dm = DisplayMetrics()
            val d = (application.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            // With no default display, the fresh, unfilled DisplayMetrics is returned.
            if (d != null)
                if (flag) d.getRealMetrics(dm) else d.getMetrics(dm)
            return dm
        }
    }
}
