/*
 * Holds the callback and result of a paused queryAutoRenewingSubs call, and calls that method
 * again with null once resumed.
 */
package app.billing

import com.android.billingclient.api.Purchase

class QueryAutoRenewingSubsContinuation(private val billingManager: BillingManager) {
    var callback: ((List<Purchase>) -> Unit)? = null
    var result: Any? = null
    var resumeFlags = 0

    /**
     * The OR with Int.MIN_VALUE sets only the top bit, so flags of 0 become -2147483648 and any
     * other bits stay set.
     */
    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return billingManager.queryAutoRenewingSubs(null)
    }
}
