/*
 * A Runnable that applies deferred layout work to a screen chosen by mode. Mode 0 treats the
 * target as MainActivity: it places the header below the status bar and animates it in. Any other
 * mode treats the target as DailyChallengeActivity and offsets its container by the status bar.
 * Passing an activity that does not match the mode throws ClassCastException.
 */
package glide

import android.view.View
import app.base.BaseBindingActivity
import ui.util.ImageLoader
import ui.util.ScreenUtils
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.ui.daily.DailyChallengeActivity
import happy.color.number.zen.coloring.paint.art.R

class DelayedUiTask(
    private val target: BaseBindingActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as MainActivity
                val onResume: Boolean = MainActivity.hasAchievement
                val statusBarHeight = ScreenUtils.getStatusBarHeight(activity)
                // The top margin is the status bar height plus the sw_60dp dimension; for example,
                // 24 px plus 60 px gives 84 px.
                val topMargin = statusBarHeight + activity.resources.getDimensionPixelSize(R.dimen.sw_60dp)
                val headerView = activity.binding.headerBinding.view
                ImageLoader.setTopMargin(topMargin, headerView)
                // duration and enable keep their default values
                ImageLoader.animateScale(
                    view = activity.binding.headerBinding.view,
                    startX = 0.0f,
                    endX = 1.0f,
                    pivotX = 0.0f,
                    pivotY = 1.0f,
                    accelerateInterpolator = 0.67f,
                    decelerateInterpolator = 0.0f,
                    listener = null,
                    interpolator = ScreenUtils.getInterpolator(),
                    runnable = HeaderAnimEndCallback(activity)
                )
                // The header is made visible only after its margin and animation have been set up.
                activity.binding.headerBinding.view.visibility = View.VISIBLE
            }
            else -> {
                val activity = target as DailyChallengeActivity
                val defaultFlag: Int = DailyChallengeActivity.DEFAULT_FLAG
                val container = activity.binding?.container
                // This step is skipped when the binding or its container is null.
                container?.let { ImageLoader.applyStatusBarTopMargin(it, activity) }
            }
        }
    }
}
