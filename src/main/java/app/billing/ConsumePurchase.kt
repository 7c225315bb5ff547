/*
 * Consumes a purchase through BillingManager.billingClient with the suspending consume call, and
 * returns null without any request when that client is null.
 */
package app.billing

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.consumePurchase

class ConsumePurchase(private val consumeParams: ConsumeParams) {
    suspend operator fun invoke(): ConsumeResult? {
        // If we have a BillingClient
        val client = BillingManager.billingClient ?: return null
        
        // Consume the purchase
        return client.consumePurchase(consumeParams)
    }
}
