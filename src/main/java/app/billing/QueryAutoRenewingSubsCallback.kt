/*
 * Delivers a stored purchase list to its callback, unchanged, when invoked.
 */
package app.billing

import com.android.billingclient.api.Purchase

class QueryAutoRenewingSubsCallback(
    private val purchases: List<Purchase>,
    private val callback: (List<Purchase>) -> Unit
) {
    suspend operator fun invoke() =
        callback(purchases)
}
