package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase

/**
 * Returns null when no BillingClient exists, so callers must treat null as "not attempted".
 */
class AcknowledgePurchase(private val paramsBuilder: AcknowledgePurchaseParams.Builder) {
    suspend operator fun invoke(): BillingResult? {
        // If we have a BillingClient
        val client = BillingManager.billingClient ?: return null

        // Acknowledge the purchase; building fails without a purchase token
        return client.acknowledgePurchase(paramsBuilder.build())
    }
}
