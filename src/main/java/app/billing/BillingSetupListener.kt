/*
 * Turns the billing client's connection events into one Boolean callback: true only when setup
 * finishes with response code OK, and false for any other code or a lost connection.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener(private val callback: (Boolean) -> Unit) :
    BillingClientStateListener {

    override fun onBillingSetupFinished(
        billingResult: BillingResult
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            callback(true)
        } else {
            callback(false)
        }
    }

    override fun onBillingServiceDisconnected() {
        // A lost connection is reported as a failed setup.
        callback(false)
    }
}
