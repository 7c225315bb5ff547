package com.amazon.device.ads

import ui.util.ImageLoader
import ui.util.ScreenUtils

import android.view.View

import com.inmobi.media.C9
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.welmero.newcolor.MainActivity

import happy.color.number.zen.coloring.paint.art.R

import app.daily.DailyAdapter
import glide.ShowAchFloatBottomAction

/**
 * Runnable that chooses by b one of six actions on c, casting c per branch; b above 4 handles a
 * DailyAdapter.ChallengeCardHolder.
 */
class m0_2(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> DTBMetricsProcessor.a(c as DTBMetricsProcessor)
            1 -> {
                com.applovin.impl.adview.d0_2.c(c)
                // This branch always ends with a NullPointerException
                throw NullPointerException()
            }
            2 -> C9.b(c as C9)
            3 -> InMobiUnifiedIdService.a(c as InMobiUserDataModel)
            4 -> {
                val m = c as MainActivity
                val statusBarHeight = ScreenUtils.getStatusBarHeight(m)
                // The top margin is sw_60dp in pixels plus the status-bar height; for example, 180
                // px plus 72 px places the float view 252 px from the top.
                val topMargin = m.resources.getDimensionPixelSize(R.dimen.sw_60dp) + statusBarHeight
                ImageLoader.setTopMargin(topMargin, m.binding.footerBinding.floatView)
                // Scales the float view from 0 to full size on both axes over 600 ms, with pivot
                // ratios of 0.67 horizontally and 0 vertically; ShowAchFloatBottomAction is passed
                // as the clear-scale action.
                ImageLoader.animateScale(
                    view = m.binding.footerBinding.floatView,
                    fromScaleX = 0.0f,
                    toScaleX = 1.0f,
                    fromScaleY = 0.0f,
                    toScaleY = 1f,
                    startPivotRatioX = 0.67f,
                    startPivotRatioY = 0.0f,
                    duration = 600L,
                    needClear = true,
                    screenWidth = ScreenUtils.getScreenWidth(),
                    clearScaleAction = ShowAchFloatBottomAction(m)
                )
                m.binding.footerBinding.floatView.visibility = View.VISIBLE
            }
            else -> {
                val e = c as DailyAdapter.ChallengeCardHolder
                e.binding.let {
                    // Works like the tips hint fade-out, but for the tips image: it is animated
                    // only when it is currently visible.
                    if (it.tipsImageLayout.visibility == View.VISIBLE) {
                        ImageLoader.animateAlpha(it.tipsImageLayout, 1f, 0f, 300L, null, true, true)
                    }
                }
            }
        }
    }
}
