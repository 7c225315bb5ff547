package com.amazon.device.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.applovin.impl.jb_2
import com.applovin.impl.t9_2
import com.inmobi.media.u9_2

import happy.color.number.zen.coloring.paint.art.R

import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher

import ui.util.ScreenUtils
import app.finish.OverlayFragment
import app.binding.ShareResultBaseBinding

/**
 * Runnable dispatching on b to one action on c, casting c per branch; b values past 5 reach the
 * last branch.
 */
class i_2(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> DTBAdMRAIDBannerController.e(c as DTBAdMRAIDBannerController)
            1 -> jb_2.e(c as jb_2)
            2 -> t9_2.B(c as t9_2)
            3 -> u9_2.a(c as Context)
            4 -> {
                val m = c as OverlayFragment
                // getLocationOnScreen fills index 0 with x and index 1 with y, so location[1] is
                // the top of bottomLayout on screen.
                val location = IntArray(2)
                (m.binding as ShareResultBaseBinding).bottomLayout.getLocationOnScreen(location)
                // Space left below bottomLayout is screen height minus its top minus its height.
                // For example, screen 2000, top 1850 and height 100 leave 50, which is under 100,
                // so the content's side margins are reset; 100 or more leaves them untouched.
                if (ScreenUtils.getScreenHeight() - location[1] - (m.binding as ShareResultBaseBinding).bottomLayout.height < 100) {
                    val params = (m.binding as ShareResultBaseBinding).contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = m.activity.resources.getDimension(R.dimen.sw_45dp).toInt()
                    // Right copies left, keeping the content's side margins equal.
                    params.rightMargin = params.leftMargin
                    (m.binding as ShareResultBaseBinding).contentLayout.layoutParams = params
                }
                (m.binding as ShareResultBaseBinding).contentLayout.visibility = View.VISIBLE
            }
            5 -> HlsSampleStreamWrapper.a(c as HlsSampleStreamWrapper)
            else -> RequirementsWatcher.c_2.b(c as RequirementsWatcher.c_2)
        }
    }
}
