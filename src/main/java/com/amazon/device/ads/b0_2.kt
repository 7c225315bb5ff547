package com.amazon.device.ads

import ui.util.ImageLoader

import com.applovin.impl.rg_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.u9_2
import com.inmobi.media.y5_2
import com.welmero.newcolor.ui.collection.CollectionDetailActivity

import io.bidmachine.rendering.internal.view.f_2

/**
 * Runnable that makes one of several deferred calls on c, chosen by b; each branch casts c to its
 * own type, and any b above 5 takes the last branch.
 */
class b0_2(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> DTBAdMRAIDInterstitialController.j(c as DTBAdMRAIDInterstitialController)
            1 -> rg_2.k(c as rg_2)
            2 -> j_2.s(c as j_2)
            3 -> u9_2.C(c as u9_2)
            4 -> y5_2.b(c as y5_2)
            5 -> {
                val activity = c as CollectionDetailActivity
                // Pushes the back button below the status bar; nothing happens if the binding or
                // the button is null.
                activity.binding?.backButton?.let { ImageLoader.applyStatusBarTopMargin(view = it, activity = activity) }
            }
            else -> f_2.f(c as f_2)
        }
    }
}
