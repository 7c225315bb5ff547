package com.amazon.device.ads

import android.view.View
import android.view.animation.AnimationUtils

import androidx.fragment.app.FragmentActivity

import com.applovin.impl.sdk.b_2

import happy.color.number.zen.coloring.paint.art.R

import net.pubnative.lite.sdk.vpaid.VideoAd

import app.binding.RewardDialogBaseBinding
import app.dialog.SignInRewardDialog
import app.dialog.GetBonusAnimListener
import com.welmero.newcolor.ui.home.HomeFragment

/**
 * Runnable that switches on b to one of seven actions on c, casting c per branch; b above 5 runs
 * VideoAd.m.
 */
class l_2(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> DTBAdMRAIDBannerController.r(c as DTBAdMRAIDBannerController)
            1 -> b_2.a(c as b_2)
            // Only sets the flag H on c; nothing else runs in this branch.
            2 -> (c as com.google.android.exoplayer2.source.m_2).H = true
            3 -> {
                val a = c as SignInRewardDialog
                val context: FragmentActivity = a.activity
                val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
                // The listener, built from the dialog, is attached before the animation starts, so
                // it receives the slide-in's events from the beginning.
                slideIn.setAnimationListener(GetBonusAnimListener(a))
                (a.binding as RewardDialogBaseBinding).contentLayout.startAnimation(slideIn)

                // The background fades in alongside the content's slide-in, and is made visible
                // right after its animation starts.
                val fadeIn = AnimationUtils.loadAnimation(context, R.anim.dialog_alpha_in)
                (a.binding as RewardDialogBaseBinding).backgroundView.startAnimation(fadeIn)
                (a.binding as RewardDialogBaseBinding).backgroundView.visibility = View.VISIBLE
            }
            4 -> (c as HomeFragment).runDelayedTask()
            5 -> io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2.b((c as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2))
            else -> VideoAd.m(c as VideoAd)
        }
    }
}
