package com.amazon.device.ads

import ui.util.ImageLoader

import com.applovin.exoplayer2.ui.d_2
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.inmobi.media.C1
import com.unity3d.services.banners.view.ScarBannerContainer

import app.daily.ShowChallengeViewAction
import app.daily.DailyAdapter

/**
 * Runnable that makes one call on c chosen by b, casting c per branch; any b above 4 uses the
 * ScarBannerContainer branch.
 */
class j0_2(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> DTBInterstitialActivity.a(c as DTBInterstitialActivity)
            1 -> d_2.u(c as d_2)
            2 -> (c as SsMediaSource).u()
            3 -> C1.a(c as C1)
            4 -> {
                val e = c as DailyAdapter.ChallengeCardHolder
                // Fades the tips hint from fully transparent to opaque over 300 ms and passes
                // ShowChallengeViewAction, built from this holder, to the animation.
                ImageLoader.animateAlpha(e.binding.tipsHintLayout, 0f, 1f, 300L, 0L, true, true, ShowChallengeViewAction(e))
            }
            else -> ScarBannerContainer.a(c as ScarBannerContainer)
        }
    }
}
