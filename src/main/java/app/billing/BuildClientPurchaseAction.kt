/*
 * Holds one Purchase and, when invoked, hands it to BillingManager.handlePurchase.
 */
package app.billing

import com.android.billingclient.api.Purchase

class BuildClientPurchaseAction(private val purchase: Purchase) {
    suspend operator fun invoke() {
        BillingManager.handlePurchase(purchase)
    }
}
