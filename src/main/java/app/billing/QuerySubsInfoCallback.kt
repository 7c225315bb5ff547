/*
 * Passes the product details list from a query result to the callback, or null when the result
 * itself is null.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult

class QuerySubsInfoCallback(
    private val callback: (List<ProductDetails>?) -> Unit,
    private val productDetailsResult: ProductDetailsResult?
) {
    suspend operator fun invoke() =
        callback(productDetailsResult?.productDetailsList)
}
