package com.amazon.device.ads

import ui.util.ImageLoader
import ui.util.ScreenUtils

import android.view.View

import com.applovin.impl.sdk.j_2
import com.inmobi.media.M6
import com.welmero.newcolor.ui.ach.AchActivity
import app.events.MineFragment

import net.pubnative.lite.sdk.vpaid.helpers.FileLoader

/**
 * Runnable choosing by b which call to make on c, with c cast to the type each branch expects; b
 * values beyond 4 go to the FileLoader branch.
 */
class g(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> DTBAdMRAIDBannerController.o(c as DTBAdMRAIDBannerController)
            1 -> j_2.g(c as j_2)
            2 -> M6.d(c as M6)
            3 -> {
                val a = c as AchActivity
                // A null binding or title layout skips the margin.
                a.binding?.titleLayout?.let { ImageLoader.applyStatusBarTopMargin(it, a) }
            }
            4 -> {
                val m = c as MineFragment
                // The status-bar height needs a live activity, so a detached fragment skips both
                // the margin and making the settings bar visible.
                m.activity?.let { activity ->
                    m.binding?.settingsBar?.rootLayout?.let { l ->
                        ImageLoader.setTopMargin(ScreenUtils.getStatusBarHeight(activity), l)
                    }
                    m.binding?.settingsBar?.rootLayout?.visibility = View.VISIBLE
                }
            }
            else -> FileLoader.b(c as FileLoader)
        }
    }
}
