/*
 * Bundles a target object c with a selector b, so one Runnable class can carry several deferred
 * actions. run() switches on b, casts c to the type that branch needs and calls it. Any b outside
 * 0–5 falls to the last branch, and a mismatched c fails with ClassCastException only when run()
 * executes.
 */
package com.amazon.device.ads

import ui.util.ImageLoader

import android.graphics.Color

import com.applovin.impl.rg_2
import com.inmobi.media.y5_2
import com.welmero.newcolor.MainActivity
import com.vungle.ads.internal.load.BaseAdLoader

import io.bidmachine.rendering.internal.view.f_2

import app.coloring.PaintFragment
import app.coloring.HideViewsAction

class a0_2(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> DTBAdMRAIDInterstitialController.f(c as DTBAdMRAIDInterstitialController)
            1 -> rg_2.j(c as rg_2)
            2 -> (c as com.applovin.impl.o_2).b()
            3 -> y5_2.c(c as y5_2)
            4 -> {
                val fragment = c as PaintFragment
                fragment.binding?.backgroundView?.setBackgroundColor(Color.WHITE)
                fragment.binding?.clPaint?.let {
                    // Both fades run 800 ms, so the paint area appears at the same pace as the
                    // loading layout disappears; only the fade-out carries HideViewsAction.
                    ImageLoader.animateAlphaInterpolated(
                        view = it,
                        fromAlpha = 0f,
                        toAlpha = 1f,
                        duration = 800L
                    )
                }
                fragment.binding?.loadingLayout?.let {
                    ImageLoader.animateAlphaInterpolated(
                        view = it,
                        fromAlpha = 1f,
                        toAlpha = 0f,
                        duration = 800L,
                        action = HideViewsAction(fragment)
                    )
                }
                // Stamps the artwork path with the current time in the shared cache; a missing
                // view model or path maps to one fallback key.
                MainActivity.cache[fragment.viewModel?.artworkPath ?: ""] = System.currentTimeMillis()
            }
            5 -> BaseAdLoader.a(c as BaseAdLoader)
            else -> f_2.e(c as f_2)
        }
    }
}
