/*
 * Shows the home footer float the way AchFloatRunnable shows the header. It sets the same margin,
 * below the status bar plus sw_60dp, and runs the same 600 ms scale from zero. It passes no
 * interpolator, and ShowAchFloatBottomAction runs at the end.
 */
package com.welmero.newcolor

import ui.util.ImageLoader
import ui.util.ScreenUtils

import android.view.View

import happy.color.number.zen.coloring.paint.art.R

import app.binding.HomeBinding
import glide.ShowAchFloatBottomAction

/**
 * Pops the bottom achievement float in below the status bar; it is dismissed later by
 * ShowAchFloatBottomAction.
 */
class PopAchFloatBottomRunnable(val m: MainActivity) : Runnable {
    override fun run() {
        // The cast throws ClassCastException if the activity's binding is not a HomeBinding.
        val floatView = (m.binding as HomeBinding).footerBinding.rootView
        val statusBarHeight = ScreenUtils.getStatusBarHeight(m)
        val topMargin = m.resources.getDimensionPixelSize(R.dimen.sw_60dp) + statusBarHeight
        ImageLoader.setTopMargin(topMargin, floatView)
        ImageLoader.animateScale(
            view = floatView,
            fromXDelta = 0.0f,
            toXDelta = 1.0f,
            fromYDelta = 0.0f,
            toYDelta = 1f,
            px = 0.67f,
            py = 0.0f,
            duration = 600L,
            endFunc = ShowAchFloatBottomAction(m)
        )
        floatView.visibility = View.VISIBLE
    }
}
