/*
 * Asks BillingManager for auto-renewing subscriptions and records in App.ready whether any exist.
 */
package com.welmero.newcolor

import app.billing.BillingManager

class SubsStateCoroutine {
    suspend fun run() {
        BillingManager.processAutoRenewing(SubsStateCallback)
    }

    object SubsStateCallback : Function1<List<*>?, Unit> {
        override fun invoke(p1: List<*>?) {
            var size = 0
            if (p1 != null) {
                size = p1.size
            }
            size.toString()
            // The value is true only for a non-null, non-empty list; null or empty gives false.
            App.ready = (p1 != null && !p1.isEmpty())
        }
    }
}
