/*
 * Dispatches one deferred action by kind. Kind 4 plays a sign-in dialog's entry animations on its
 * content and mask. The other kinds forward a cast target to a static method, and any unlisted
 * kind treats target as a pending HTTP request.
 */
package com.amazon.device.ads

import android.view.View
import android.view.animation.AnimationUtils

import com.applovin.impl.t9_2
import com.inmobi.media.i1_2
import com.inmobi.media.vc
import com.inmobi.media.wc_2
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`

import happy.color.number.zen.coloring.paint.art.R

import net.pubnative.lite.sdk.network.PNHttpClient
import net.pubnative.lite.sdk.network.PendingRequest

import app.dialog.SignInDialog
import app.dialog.SignRewardAnimListener

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DTBAdMRAIDBannerController.j(target as DTBAdMRAIDBannerController)
            1 -> t9_2.C(target as t9_2)
            2 -> i1_2.a(target as i1_2)
            3 -> vc.a(target as wc_2)
            4 -> {
                // Both animations are loaded with the dialog's activity as context, so this kind
                // must run while the dialog still has one.
                val dialog = target as SignInDialog
                val activity = dialog.activity
                // Slide the content in from the bottom while the mask fades in.
                val slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom)
                // Only the content slide-in gets a listener, built with the dialog, and the mask
                // fade has none.
                slideIn.setAnimationListener(SignRewardAnimListener(dialog))
                dialog.binding.contentLayout.startAnimation(slideIn)
                val fadeIn = AnimationUtils.loadAnimation(activity, R.anim.dialog_alpha_in)
                dialog.binding.maskView.startAnimation(fadeIn)
                dialog.binding.maskView.visibility = View.VISIBLE
            }
            5 -> `NativeAd$adPlayCallback$1`.f(target as NativeAd)
            else -> PNHttpClient.a(target as PendingRequest)
        }
    }
}
