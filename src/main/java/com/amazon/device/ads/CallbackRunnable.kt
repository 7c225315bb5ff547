/*
 * Dispatches one deferred action by kind. Kinds 0 to 4 forward a cast target to a method. Any
 * other kind passes a paint fragment to b_2.d and then marks its view model paused.
 */
package com.amazon.device.ads

import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.A2
import com.inmobi.media.P

import jf.a_2

import app.coloring.PaintFragment

import app.json.b_2

import v6.o_2

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class CallbackRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DTBAdMRAIDController.a(target as DTBAdMRAIDController)
            1 -> (target as o_2).q()
            2 -> FirebaseMessaging.c(target as FirebaseMessaging)
            3 -> A2.a(target as A2)
            4 -> P.b(target as a_2)
            else -> {
                val fragment = target as PaintFragment
                b_2.d(fragment)
                // Without a view model the paused flag is left unset, though b_2.d has already run
                // on the fragment.
                fragment.viewModel?.paused = true
            }
        }
    }
}
