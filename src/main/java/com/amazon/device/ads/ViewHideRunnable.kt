/*
 * Dispatches one deferred action by kind. Kind 1 hides a home fragment's overlay view. Kind 0 and
 * any other kind forward a cast target to a static method.
 */
package com.amazon.device.ads

import android.view.View

import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`

import com.welmero.newcolor.ui.home.HomeFragment

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class ViewHideRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DTBAdMRAIDBannerController.m(target as DTBAdMRAIDBannerController)
            1 -> {
                val fragment = target as HomeFragment
                // GONE also removes the overlay from layout, and a null anywhere along the binding
                // chain skips the change.
                fragment.binding?.overlayLayout?.overlayView?.visibility = View.GONE
            }
            else -> `NativeAd$adPlayCallback$1`.c(target as NativeAd)
        }
    }
}
