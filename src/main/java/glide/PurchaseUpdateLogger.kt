/*
 * A BillingManager purchase callback that reads the current thread name and does nothing else with
 * the purchase.
 */
package glide

import com.android.billingclient.api.Purchase
import app.billing.BillingManager

class PurchaseUpdateLogger : BillingManager.PurchaseCallback {
    override fun onPurchase(purchase: Purchase) {
        val threadName = Thread.currentThread().name
    }
}
