/*
 * Stores the callback and result of a paused querySubsInfo call; invoking it records the result,
 * flags a resume and calls querySubsInfo with both arguments null.
 */
package app.billing

import com.android.billingclient.api.ProductDetails

class QuerySubsInfoContinuation(private val billingManager: BillingManager) {
    var callback: ((List<ProductDetails>?) -> Unit)? = null
    var result: Any? = null
    var resumeFlags = 0

    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return billingManager.querySubsInfo(null, null)
    }
}
