/*
 * Keeps the state of a paused handlePurchase call; invoking it stores the result, flags the resume
 * and calls handlePurchase again.
 */
package app.billing

import com.android.billingclient.api.Purchase

class HandlePurchaseContinuation(private val billingManager: BillingManager) {
    var purchase: Purchase? = null
    var result: Any? = null
    var resumeFlags = 0

    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // Passes null here, not the stored purchase field.
        return billingManager.handlePurchase(null)
    }
}
