/*
 * Pops the home header float in below the status bar. The header's top margin is the status bar
 * height plus sw_60dp; for example, 24 px plus 60 px gives 84 px. It then scales from zero to full
 * over 600 ms with px 0.67 and py 0 and is made visible. ShowAchFloatAction runs when the
 * animation ends.
 */
package com.welmero.newcolor

import android.view.View
import glide.ShowAchFloatAction
import happy.color.number.zen.coloring.paint.art.R
import ui.util.ImageLoader
import ui.util.ScreenUtils

/**
 * Pops the header achievement float in below the status bar (the job of glide.DelayedUiTask's
 * mode 0); ShowAchFloatAction dismisses it later.
 */
class AchFloatRunnable(val activity: MainActivity) : Runnable {
    override fun run() {
        val statusBarHeight = ScreenUtils.getStatusBarHeight(activity)
        val topMargin = statusBarHeight + activity.resources.getDimensionPixelSize(R.dimen.sw_60dp)
        val headerView = activity.binding.headerBinding.rootView
        ImageLoader.setTopMargin(topMargin, headerView)
        ImageLoader.animateScale(
            view = headerView,
            fromXDelta = 0.0f,
            toXDelta = 1.0f,
            fromYDelta = 0.0f,
            toYDelta = 1.0f,
            px = 0.67f,
            py = 0.0f,
            duration = 600L,
            interpolator = ScreenUtils.getInterpolator(),
            endFunc = ShowAchFloatAction(activity)
        )
        headerView.visibility = View.VISIBLE
    }
}
