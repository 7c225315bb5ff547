/*
 * Runs Google Play purchases through one shared BillingClient: it connects, looks up product
 * details, launches purchase flows and finishes completed purchases. startConnection must run
 * first, because it builds the client that every other method reaches through a null-safe call.
 * purchase looks up a product and hands its details to startBillingFlow. The client's purchase
 * listener sends each result to processPurchase, which consumes or acknowledges it and then
 * notifies purchaseCallbacks on the main thread. skuPurchaseStatus is the shared state that
 * decides consume versus acknowledge, and the query methods pass their results to callbacks on
 * Main.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.welmero.newcolor.SubsStateCoroutine.SubsStateCallback
import com.welmero.newcolor.ui.subs.SubsActivity
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BillingManager {
    /**
     * Stays null until startConnection builds it; before that every billing call here yields null,
     * so methods return early or pass null on.
     */
    var billingClient: BillingClient? = null
    /**
     * Each listener is called on Main only after a consume or acknowledge returns response code 0
     * (OK).
     */
    val purchaseCallbacks = ArrayList<PurchaseCallback>()
    /**
     * Maps a product id to true for consume or false for acknowledge; a missing key is treated
     * like false.
     */
    val skuPurchaseStatus = LinkedHashMap<String, Boolean>()

    fun startConnection(context: Context, lifecycleScope: LifecycleCoroutineScope, onSetupFinished: (Boolean) -> Unit) {
        // The client is built only once; later calls reuse it and only start a new connection,
        // keeping the first listener and scope.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context).setListener { _, purchases ->
                lifecycleScope.launch { purchases?.forEach { processPurchase(it) } }
            }.enablePendingPurchases().build()
        }
        val client = billingClient ?: return
        val listener = BillingSetupListener(onSetupFinished)
        client.startConnection(listener)
    }

    interface PurchaseCallback {
        fun onPurchase(purchase: Purchase)
    }

    /**
     * Only PURCHASED purchases go on; pending or unknown states return with no callback. Only the
     * first product id of the purchase is looked up.
     */
    private suspend fun processPurchase(purchase: Purchase?) {
        purchase ?: return
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        val products = purchase.products

        // Products marked true are consumed; the others are only acknowledged.
        if (skuPurchaseStatus[products[0]] == true) {
            val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            // A null result, for example when no client exists, fails the code check below, so no
            // listener is told.
            val consumeResult = withContext(Dispatchers.IO) { billingClient?.consumePurchase(consumeParams) }

            if (consumeResult?.billingResult?.responseCode == 0) {
                withContext(Dispatchers.Main) { purchaseCallbacks.forEach { it.onPurchase(purchase) } }
            }

        } else if (!purchase.isAcknowledged) {
            val builder = AcknowledgePurchaseParams.newBuilder()
            builder.setPurchaseToken(purchase.purchaseToken)
            val acknowledgeResult = withContext(Dispatchers.IO) {
                billingClient?.acknowledgePurchase(builder.build())
            }
            if (acknowledgeResult?.responseCode == 0) {
                withContext(Dispatchers.Main) {
                    purchaseCallbacks.forEach { it.onPurchase(purchase) }
                }
            }

        }
    }


    /**
     * Marks the product for acknowledgement, not consumption, before querying. Returns false when
     * there is no client, the code is not OK or no details come back. A true result only means the
     * details went to startBillingFlow; the purchase outcome arrives later through the client
     * listener.
     */
    suspend fun purchase(activity: SubsActivity, productId: String, productType: String): Boolean {
        skuPurchaseStatus[productId] = false
        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        productBuilder.setProductId(productId)
        productBuilder.setProductType(productType)
        val queryParams = QueryProductDetailsParams.newBuilder()
        queryParams.setProductList(listOf(productBuilder.build()))
        val productDetailsResult = withContext(Dispatchers.IO) { billingClient?.queryProductDetails(queryParams.build()) }
        if (productDetailsResult == null || productDetailsResult.billingResult.responseCode != 0
            || productDetailsResult.productDetailsList == null || productDetailsResult.productDetailsList.isEmpty()
        ) {
            return false
        }
        // Only the first returned product details are used.
        startBillingFlow(activity, productDetailsResult.productDetailsList!![0])
        return true
    }


    /**
     * The offer token comes from the one-time offer. For "subs" products it is then overwritten by
     * the first subscription offer's token, and an empty token throws.
     */
    suspend fun startBillingFlow(activity: Activity, productDetails: ProductDetails) {
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        productDetailsParamsBuilder.setProductDetails(productDetails)
        if (productDetails.oneTimePurchaseOfferDetails != null) {
            val offerIdToken = productDetails.oneTimePurchaseOfferDetails.offerIdToken
            if (offerIdToken != null) productDetailsParamsBuilder.setOfferToken(offerIdToken)
        }
        val productType = productDetails.productType
        if (TextUtils.equals(productType, "subs")) {
            val offerDetails = productDetails.subscriptionOfferDetails
            if (offerDetails != null) {
                val offerToken = offerDetails.first().offerToken
                if (TextUtils.isEmpty(offerToken)) throw IllegalArgumentException("offerToken can not be empty")
                productDetailsParamsBuilder.setOfferToken(offerToken)
            }
        }
        val itemParamsList = listOf(productDetailsParamsBuilder.build())
        val flowParamsBuilder = BillingFlowParams.newBuilder()
        flowParamsBuilder.setProductDetailsParamsList(ArrayList(itemParamsList))
        // Products that are not "subs" leave here, so launchBillingFlow is reached only for
        // subscriptions.
        if (!TextUtils.equals(productType, "subs")) return

        val queryBuilder = QueryPurchasesParams.newBuilder()
        queryBuilder.setProductType("subs")
        val purchasesResult = billingClient?.queryPurchasesAsync(queryBuilder.build())

        // The flow launches only when the subscription query returns OK. Otherwise the method ends
        // and no purchase screen appears.
        if (purchasesResult != null && purchasesResult.billingResult.responseCode == 0) {
            // An active auto-renewing subscription is replaced by the new one.
            val purchase = purchasesResult.purchasesList.firstOrNull { it.isAutoRenewing }
            if (purchase != null) {
                val updateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                updateParamsBuilder.setOldPurchaseToken(purchase.purchaseToken)
                // The replacement mode is passed as the raw number 5, and it applies only when an
                // old auto-renewing token exists.
                updateParamsBuilder.setSubscriptionReplacementMode(5)
                flowParamsBuilder.setSubscriptionUpdateParams(updateParamsBuilder.build())
            }

            // Launches the billing flow on the main thread.
            withContext(Dispatchers.Main) {
                billingClient?.launchBillingFlow(activity, flowParamsBuilder.build())
            }
        }
    }

    /**
     * The fixed marker is logged even for a null intent, which then returns without starting
     * anything.
     */
    fun startActivityLogged(activity: Activity, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        activity.startActivity(intent)
    }

    /**
     * Passes only auto-renewing subscriptions to the callback on Main. With no client or a non-OK
     * code, the callback is never called.
     */
    suspend fun processAutoRenewing(callback: SubsStateCallback) {
        val queryBuilder = QueryPurchasesParams.newBuilder()
        queryBuilder.setProductType("subs")
        val purchasesResult = billingClient?.queryPurchasesAsync(queryBuilder.build())
        if (purchasesResult != null && purchasesResult.billingResult.responseCode == 0) {
            val autoRenewing = purchasesResult.purchasesList.filter { it.isAutoRenewing }
            withContext(Dispatchers.Main) {
                callback(autoRenewing)
            }
        }
    }

    /**
     * Builds one "subs" product entry for each id. The callback always runs on Main and gets null
     * when there is no client or no list.
     */
    suspend fun querySubscriptionDetails(list: List<String>, callback: (List<ProductDetails>?) -> Unit) {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        for (sku in list) {
            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
            productBuilder.setProductId(sku)
            productBuilder.setProductType("subs")
            productList.add(productBuilder.build())
        }
        val queryParams = QueryProductDetailsParams.newBuilder()
        queryParams.setProductList(productList)
        val productDetailsResult = billingClient?.queryProductDetails(queryParams.build())
        withContext(Dispatchers.Main) {
            callback(productDetailsResult?.productDetailsList)
        }
    }

}
