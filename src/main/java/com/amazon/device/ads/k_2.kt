package com.amazon.device.ads

import android.view.View

import com.applovin.impl.t9_2
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`

import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper
import io.bidmachine.rendering.ad.view.AdView

import com.welmero.newcolor.ui.home.HomeFragment

/**
 * Runnable picking one of eight calls on c by b, with c cast per branch; b above 6 falls to the
 * AdView branch.
 */
class k_2(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> DTBAdMRAIDBannerController.s(c as DTBAdMRAIDBannerController)
            1 -> (c as t9_2).L()
            2 -> com.chartboost.sdk.impl.c_2.a(c as com.chartboost.sdk.impl.c_2)
            3 -> {
                val m = c as com.google.android.exoplayer2.source.m_2
                // The call is guarded by m.N, so it is made only while that flag is false.
                if (!m.N) m.s.b(m)
            }
            4 -> {
                val fragment = c as HomeFragment
                (fragment.binding?.toolbarInclude?.rootLayout)?.let { it.visibility = View.VISIBLE }
                // After the toolbar is shown, n_2(fragment, 1) is posted on the setting icon to
                // run 5000 ms later; with a null binding or icon nothing is posted.
                fragment.binding?.tabInclude?.settingIcon?.postDelayed(
                    n_2(fragment, 1),
                    5000L
                )
            }
            5 -> `NativeAd$adPlayCallback$1`.e(c as NativeAd)
            6 -> (c as HlsSampleStreamWrapper.Callback).onPrepared()
            else -> AdView.k(c as AdView)
        }
    }
}
