package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

/**
 * Returns null without a BillingClient; params are built only when a client is present.
 */
class ProductDetailsQuery(private val paramsBuilder: QueryProductDetailsParams.Builder) {
    suspend operator fun invoke(): ProductDetailsResult? {
        // If we have a BillingClient
        val client = BillingManager.billingClient ?: return null
        
        // Query the google play store for details of available products
        return client.queryProductDetails(paramsBuilder.build())
    }
}
