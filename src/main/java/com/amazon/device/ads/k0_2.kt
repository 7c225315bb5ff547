package com.amazon.device.ads

import ui.util.ImageLoader

import android.view.View

import com.applovin.exoplayer2.ui.d_2
import com.inmobi.media.l2_2

import io.bidmachine.media3.exoplayer.StreamVolumeManager
import io.bidmachine.media3.exoplayer.mediacodec.e_2

import app.daily.DailyAdapter

/**
 * Runnable that routes to one of seven calls by b, casting c to the type each branch expects; b
 * above 5 goes to the last branch.
 */
class k0_2(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> DTBMetricsConfiguration.a(c as DTBMetricsConfiguration)
            1 -> (c as d_2).a()
            2 -> com.applovin.impl.sdk.k_2.a(c as com.applovin.impl.sdk.k_2)
            3 -> l2_2.a(c as List<Nothing>)
            4 -> {
                val e = c as DailyAdapter.ChallengeCardHolder
                e.binding.let {
                    // Fades out the tips hint over 300 ms only when it is visible, so a hint that
                    // is not visible is not animated again.
                    if (it.tipsHintLayout.visibility == View.VISIBLE) {
                        ImageLoader.animateAlpha(it.tipsHintLayout, 1f, 0f, 300L, null, true, true)
                    }
                }
            }
            5 -> StreamVolumeManager.b_2.a(c as StreamVolumeManager)
            else -> e_2.a(c as e_2)
        }
    }
}
