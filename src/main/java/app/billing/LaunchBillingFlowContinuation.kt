/*
 * Holds the manager, activity and result of a paused launchBillingFlow call; invoking it records
 * the result, flags a resume and calls launchBillingFlow again with all three arguments null.
 */
package app.billing

import android.app.Activity

class LaunchBillingFlowContinuation(private val billingManager: BillingManager) {
    var manager: BillingManager? = null
    var activity: Activity? = null
    var result: Any? = null
    var resumeFlags = 0

    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return billingManager.launchBillingFlow(null, null, null)
    }
}
