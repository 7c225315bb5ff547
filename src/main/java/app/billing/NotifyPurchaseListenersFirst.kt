/*
 * Passes one purchase to every listener in BillingManager.listeners, in the list's iteration
 * order.
 */
package app.billing

import com.android.billingclient.api.Purchase

class NotifyPurchaseListenersFirst(private val purchase: Purchase) {
    suspend operator fun invoke() =
        BillingManager.listeners.forEach { it.onPurchase(purchase) }
}
