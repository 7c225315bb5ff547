package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import billingclient.AcknowledgePurchaseParams
import billingclient.BillingClient
import billingclient.BillingEvents
import billingclient.BillingFlowParams
import billingclient.BillingServiceConnection
import billingclient.BuyIntentCallable
import billingclient.BuyIntentWithBundleCallable
import billingclient.ConsumeParams
import billingclient.ProductDetails
import billingclient.QueryProductDetailsParams
import billingclient.QueryPurchasesParams
import billingclient.acknowledgePurchase
import billingclient.consumePurchase
import billingclient.queryProductDetails
import billingclient.queryPurchases
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.b_2
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb
import com.welmero.newcolor.SubsStatus.SubsStateCallback
import com.welmero.newcolor.ui.subs.SubsActivity
import com.safedk.android.utils.Logger
import config.ClientConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import subs.SubsProducts.ProductDetailsHandler
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object BillingManager {
    var billingClient: BillingClient? = null
    val purchaseCallbacks = ArrayList<PurchaseCallback>()
    val skuPurchaseStatus = LinkedHashMap<String, Boolean>()

    fun startConnection(context: Context, lifecycleScope: LifecycleCoroutineScope, onSetupFinished: (Boolean) -> Unit) {
        if (billingClient == null) {
            billingClient = BillingClient(ClientConfig(), context) { _, purchases ->
                lifecycleScope.launch { purchases?.forEach { processPurchase(it) } }
            }
        }
        val client = billingClient ?: return
        val listener = BillingSetupListener(onSetupFinished)
        if (client.isReady()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.sendSuccessEvent(BillingEvents.success(6))
            listener.onBillingSetupFinished(b_2.i)
        } else {
            var reason = 1
            if (client.connectionState == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
                val result = b_2.d
                client.sendEvent(BillingEvents.failure(37, 6, result))
                listener.onBillingSetupFinished(result)
            } else if (client.connectionState == 3) {
                zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                val result = b_2.j
                client.sendEvent(BillingEvents.failure(38, 6, result))
                listener.onBillingSetupFinished(result)
            } else {
                client.connectionState = 1
                zzb.zzj("BillingClient", "Starting in-app billing setup.")
                client.serviceConnection = BillingServiceConnection(client, listener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services = client.context.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            bindIntent.putExtra("playBillingLibraryVersion", client.playBillingLibraryVersion)
                            if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.")
                                return
                            }
                            zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                            reason = 39
                        } else {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                            reason = 40
                        }
                    }
                } else {
                    reason = 41
                }
                client.connectionState = 0
                zzb.zzj("BillingClient", "Billing service unavailable on device.")
                val result = b_2.c
                client.sendEvent(BillingEvents.failure(reason, 6, result))
                listener.onBillingSetupFinished(result)
            }
        }
    }

    interface PurchaseCallback {
        fun onPurchase(purchase: Purchase)
    }

    private suspend fun processPurchase(purchase: Purchase?) {
        purchase ?: return
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        val products = purchase.products

        // Products marked true are consumed; the others are only acknowledged.
        if (skuPurchaseStatus[products[0]] == true) {
            val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val consumeParams = ConsumeParams()
            consumeParams.purchaseToken = purchaseToken
            val consumeResult = withContext(Dispatchers.IO) { billingClient?.consumePurchase(consumeParams) }

            if (consumeResult?.billingResult?.responseCode == 0) {
                withContext(Dispatchers.Main) { purchaseCallbacks.forEach { it.onPurchase(purchase) } }
            }

        } else if (!purchase.isAcknowledged) {
            val builder = AcknowledgePurchaseParams.Builder()
            builder.purchaseToken = purchase.purchaseToken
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


    suspend fun purchase(activity: SubsActivity, productId: String, productType: String): Boolean {
        skuPurchaseStatus[productId] = false
        val productBuilder = QueryProductDetailsParams.Product.Builder()
        productBuilder.productId = productId
        productBuilder.productType = productType
        val queryParams = QueryProductDetailsParams.Builder()
        queryParams.setProductList(listOf(productBuilder.build()))
        val productDetailsResult = withContext(Dispatchers.IO) { billingClient?.queryProductDetails(queryParams.build()) }
        if (productDetailsResult == null || productDetailsResult.billingResult?.responseCode != 0
            || productDetailsResult.productDetailsList == null || productDetailsResult.productDetailsList.isEmpty()
        ) {
            return false
        }
        startBillingFlow(activity, productDetailsResult.productDetailsList!![0])
        return true
    }


    suspend fun startBillingFlow(activity: Activity, productDetails: ProductDetails) {
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.Builder()
        productDetailsParamsBuilder.productDetails = productDetails
        if (productDetails.oneTimePurchaseOfferDetails != null) {
            val offerIdToken = productDetails.oneTimePurchaseOfferDetails.offerIdToken
            if (offerIdToken != null) productDetailsParamsBuilder.offerToken = offerIdToken
        }
        val productType = productDetails.productType
        if (TextUtils.equals(productType, "subs")) {
            val offerDetails = productDetails.subscriptionOfferDetails
            if (offerDetails != null) {
                val offerToken = offerDetails.first().offerToken
                if (TextUtils.isEmpty(offerToken)) throw IllegalArgumentException("offerToken can not be empty")
                productDetailsParamsBuilder.offerToken = offerToken
            }
        }
        zzaa.zzc(productDetailsParamsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.")
        if (productDetailsParamsBuilder.productDetails.subscriptionOfferDetails != null) {
            zzaa.zzc(productDetailsParamsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        val itemParamsList = listOf(BillingFlowParams.ProductDetailsParams(productDetailsParamsBuilder))
        val flowParamsBuilder = BillingFlowParams.Builder(0)
        flowParamsBuilder.productDetailsParamsList = ArrayList(itemParamsList)
        if (!TextUtils.equals(productType, "subs")) return

        val queryBuilder = QueryPurchasesParams.Builder()
        queryBuilder.productType = "subs"
        val purchasesResult = billingClient?.queryPurchases(QueryPurchasesParams(queryBuilder))

        if (purchasesResult != null && purchasesResult.billingResult?.responseCode == 0) {
            // An active auto-renewing subscription is replaced by the new one.
            val purchase = purchasesResult.purchasesList.firstOrNull { it.isAutoRenewing }
            if (purchase != null) {
                val oldPurchaseToken = purchase.purchaseToken
                val hasOldPurchase = !TextUtils.isEmpty(oldPurchaseToken) || !TextUtils.isEmpty(null)
                val hasExternalTransactionId = !TextUtils.isEmpty(null)
                if (hasOldPurchase && hasExternalTransactionId) throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                if (!hasOldPurchase && !hasExternalTransactionId) throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                val updateParams = BillingFlowParams.SubscriptionUpdateParams()
                updateParams.oldPurchaseToken = oldPurchaseToken
                updateParams.replacementMode = 5
                updateParams.originalExternalTransactionId = null
                val updateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.Builder()
                updateParamsBuilder.oldPurchaseToken = updateParams.oldPurchaseToken
                updateParamsBuilder.replacementMode = updateParams.replacementMode
                updateParamsBuilder.originalExternalTransactionId = updateParams.originalExternalTransactionId
                flowParamsBuilder.subscriptionUpdateParamsBuilder = updateParamsBuilder
            }

            // Builds the flow parameters and launches the billing flow on the main thread.
            withContext(Dispatchers.Main) {
                val client = billingClient
                var result: BillingResult? = null
                if (client != null) {
                    val builderParamsList = flowParamsBuilder.productDetailsParamsList
                    val hasProducts = builderParamsList != null && !builderParamsList.isEmpty()
                    if (!hasProducts) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    val firstParams = flowParamsBuilder.productDetailsParamsList[0]
                    for (index in 0 until flowParamsBuilder.productDetailsParamsList.size) {
                        val params = flowParamsBuilder.productDetailsParamsList[index]
                            ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                        if (index != 0) {
                            val details = params.productDetails
                            if (details.productType != firstParams.productDetails.productType && details.productType != "play_pass_subs") {
                                throw IllegalArgumentException("All products should have same ProductType.")
                            }
                        }
                    }
                    val packageName = firstParams.productDetails.json.optString("packageName")
                    for (params in flowParamsBuilder.productDetailsParamsList) {
                        if (firstParams.productDetails.productType != "play_pass_subs" && params.productDetails.productType != "play_pass_subs"
                            && packageName != params.productDetails.json.optString("packageName")
                        ) throw IllegalArgumentException("All products must have the same package name.")
                    }
                    val flowParams = BillingFlowParams()
                    flowParams.packageNamePresent = hasProducts && !flowParamsBuilder.productDetailsParamsList[0].productDetails.json.optString("packageName").isEmpty()
                    flowParams.accountId = null
                    flowParams.obfuscatedProfileId = null
                    flowParams.subscriptionUpdateParams = flowParamsBuilder.subscriptionUpdateParamsBuilder.build()
                    flowParams.skuDetailsList = ArrayList()
                    flowParams.offerPersonalized = false
                    val productParamsSource = flowParamsBuilder.productDetailsParamsList
                    flowParams.productDetailsParamsList = if (productParamsSource != null) zzai.zzj(productParamsSource) else zzai.zzk()
                    if (client.broadcastManager != null && client.broadcastManager.purchasesUpdatedListener != null) {
                        if (!client.isReady()) {
                            result = b_2.j
                            client.sendEvent(BillingEvents.failure(2, 2, result))
                            client.reportFailure(result)
                        } else {
                            val skuDetailsList = ArrayList<SkuDetails>()
                            skuDetailsList.addAll(flowParams.skuDetailsList)
                            val productParamsList = flowParams.productDetailsParamsList
                            val skuDetails = zzan.zza(skuDetailsList, null) as SkuDetails?
                            val productParams = zzan.zza(productParamsList, null) as BillingFlowParams.ProductDetailsParams
                            if (skuDetails != null) {
                                throw NullPointerException()
                            }
                            val productId = productParams.productDetails.productId
                            val flowProductType = productParams.productDetails.productType
                            if (flowProductType == "subs" && !client.subscriptionsSupported) {
                                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                                result = b_2.l
                                client.sendEvent(BillingEvents.failure(9, 2, result))
                                client.reportFailure(result)
                            } else {
                                val subscriptionUpdateParams = flowParams.subscriptionUpdateParams
                                val hasExtraParams = !(flowParams.accountId == null && flowParams.obfuscatedProfileId == null
                                        && subscriptionUpdateParams.originalExternalTransactionId == null
                                        && subscriptionUpdateParams.replacementMode == 0
                                        && !flowParams.packageNamePresent && !flowParams.offerPersonalized)
                                if (hasExtraParams && !client.extraParamsSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                                    result = b_2.f
                                    client.sendEvent(BillingEvents.failure(18, 2, result))
                                    client.reportFailure(result)
                                } else if (skuDetailsList.size > 1 && !client.multiItemPurchaseSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                                    result = b_2.m
                                    client.sendEvent(BillingEvents.failure(19, 2, result))
                                    client.reportFailure(result)
                                } else if (!productParamsList.isEmpty() && !client.productDetailsPurchaseSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                                    result = b_2.o
                                    client.sendEvent(BillingEvents.failure(20, 2, result))
                                    client.reportFailure(result)
                                } else {
                                    val future: Future<*>?
                                    val failureReason: Int
                                    if (client.extraParamsSupported) {
                                        val pendingPurchasesEnabled = client.pendingPurchasesEnabled
                                        val alternativeBillingEnabled = client.alternativeBillingEnabled
                                        val bundle = androidx.concurrent.futures.e_2.a("playBillingLibraryVersion", client.playBillingLibraryVersion)
                                        val replacementMode = flowParams.subscriptionUpdateParams.replacementMode
                                        if (replacementMode != 0) bundle.putInt("prorationMode", replacementMode)
                                        if (!TextUtils.isEmpty(flowParams.accountId)) bundle.putString("accountId", flowParams.accountId)
                                        if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId)
                                        if (flowParams.offerPersonalized) bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                        if (!TextUtils.isEmpty(null)) bundle.putStringArrayList("skusToReplace", arrayListOf<String?>(null))
                                        if (!TextUtils.isEmpty(flowParams.subscriptionUpdateParams.oldPurchaseToken)) bundle.putString("oldSkuPurchaseToken", flowParams.subscriptionUpdateParams.oldPurchaseToken)
                                        if (!TextUtils.isEmpty(null)) bundle.putString("oldSkuPurchaseId", null)
                                        if (!TextUtils.isEmpty(flowParams.subscriptionUpdateParams.originalExternalTransactionId)) bundle.putString("originalExternalTransactionId", flowParams.subscriptionUpdateParams.originalExternalTransactionId)
                                        if (!TextUtils.isEmpty(null)) bundle.putString("paymentsPurchaseParams", null)
                                        if (pendingPurchasesEnabled) bundle.putBoolean("enablePendingPurchases", true)
                                        if (alternativeBillingEnabled) bundle.putBoolean("enableAlternativeBilling", true)
                                        if (!skuDetailsList.isEmpty()) {
                                            val skuDetailsTokens = ArrayList<String>()
                                            val iterator = skuDetailsList.iterator()
                                            if (iterator.hasNext()) {
                                                iterator.next()
                                                throw NullPointerException()
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                            }
                                            if (skuDetailsList.size > 1) {
                                                val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                                val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                                if (1 < skuDetailsList.size) {
                                                    skuDetailsList[1]
                                                    throw NullPointerException()
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                            }
                                        } else {
                                            val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                                            val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                                            val skuDetailsTokens = ArrayList<String>()
                                            val offerIdTokens = ArrayList<String>()
                                            val serializedDocIds = ArrayList<String>()
                                            for (index in 0 until productParamsList.size) {
                                                val params = productParamsList[index]
                                                val details = params.productDetails
                                                if (!details.skuDetailsToken.isEmpty()) skuDetailsTokens.add(details.skuDetailsToken)
                                                offerIdTokens.add(params.offerToken)
                                                if (!TextUtils.isEmpty(details.serializedDocId)) serializedDocIds.add(details.serializedDocId)
                                                if (index > 0) {
                                                    additionalSkus.add(productParamsList[index].productDetails.productId)
                                                    additionalSkuTypes.add(productParamsList[index].productDetails.productType)
                                                }
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                            }
                                        }
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.productDetailsParamsSupported) {
                                            result = b_2.n
                                            client.sendEvent(BillingEvents.failure(21, 2, result))
                                            client.reportFailure(result)
                                            return@withContext result
                                        }
                                        if (skuDetails != null) {
                                            throw NullPointerException()
                                        }
                                        val hasSkuPackageName: Boolean
                                        if (!TextUtils.isEmpty(productParams.productDetails.json.optString("packageName"))) {
                                            bundle.putString("skuPackageName", productParams.productDetails.json.optString("packageName"))
                                            hasSkuPackageName = true
                                        } else {
                                            hasSkuPackageName = false
                                        }
                                        if (!TextUtils.isEmpty(null)) bundle.putString("accountName", null)
                                        val intent = activity.intent
                                        if (intent == null) {
                                            zzb.zzk("BillingClient", "Activity's intent is null.")
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                            bundle.putString("proxyPackage", proxyPackage)
                                            try {
                                                bundle.putString("proxyPackageVersion", client.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName)
                                            } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
                                                bundle.putString("proxyPackageVersion", "package not found")
                                            }
                                        }
                                        val apiVersion = if (client.productDetailsPurchaseSupported && !productParamsList.isEmpty()) 17
                                        else if (client.skuPackageSupported && hasSkuPackageName) 15
                                        else if (client.pendingPurchasesEnabled) 9 else 6
                                        future = client.executeAsync(
                                            BuyIntentWithBundleCallable(client, apiVersion, productId, flowProductType, flowParams, bundle),
                                            5000L, null, client.executor
                                        )
                                        failureReason = 78
                                    } else {
                                        future = client.executeAsync(BuyIntentCallable(client, productId, flowProductType), 5000L, null, client.executor)
                                        failureReason = 80
                                    }
                                    try {
                                        if (future == null) {
                                            result = b_2.j
                                            client.sendEvent(BillingEvents.failure(25, 2, result))
                                            client.reportFailure(result)
                                            return@withContext result
                                        }
                                        val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                        val responseCode = zzb.zzb(response, "BillingClient")
                                        val debugMessage = zzb.zzg(response, "BillingClient")
                                        if (responseCode != 0) {
                                            zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                            result = b_2.a(responseCode, debugMessage)
                                            client.sendEvent(BillingEvents.failure(if (response != null) 23 else failureReason, 2, result))
                                            client.reportFailure(result)
                                            return@withContext result
                                        }
                                        val buyIntent = Intent(activity, ProxyBillingActivity::class.java)
                                        buyIntent.putExtra("BUY_INTENT", response!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                        startActivityLogged(activity, buyIntent)
                                    } catch (e: TimeoutException) {
                                        zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                        result = b_2.k
                                        client.sendEvent(BillingEvents.failure(4, 2, result))
                                        client.reportFailure(result)
                                        return@withContext result
                                    } catch (e: CancellationException) {
                                        zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                        result = b_2.k
                                        client.sendEvent(BillingEvents.failure(4, 2, result))
                                        client.reportFailure(result)
                                        return@withContext result
                                    } catch (exception: Exception) {
                                        zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", exception)
                                        result = b_2.j
                                        client.sendEvent(BillingEvents.failure(5, 2, result))
                                        client.reportFailure(result)
                                        return@withContext result
                                    }
                                    result = b_2.i
                                }
                            }
                        }
                    } else {
                        result = b_2.q
                        client.sendEvent(BillingEvents.failure(12, 2, result))
                    }
                }
                result
            }
        }
    }

    fun startActivityLogged(activity: Activity, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        activity.startActivity(intent)
    }

    suspend fun processAutoRenewing(callback: SubsStateCallback) {
        val queryBuilder = QueryPurchasesParams.Builder()
        queryBuilder.productType = "subs"
        val purchasesResult = billingClient?.queryPurchases(QueryPurchasesParams(queryBuilder))
        if (purchasesResult != null && purchasesResult.billingResult?.responseCode == 0) {
            val autoRenewing = purchasesResult.purchasesList.filter { it.isAutoRenewing }
            withContext(Dispatchers.Main) {
                callback(autoRenewing)
            }
        }
    }

    suspend fun querySubscriptionDetails(list: List<String>, callback: ProductDetailsHandler) {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        for (sku in list) {
            val productBuilder = QueryProductDetailsParams.Product.Builder()
            productBuilder.productId = sku
            productBuilder.productType = "subs"
            productList.add(productBuilder.build())
        }
        val queryParams = QueryProductDetailsParams.Builder()
        queryParams.setProductList(productList)
        val productDetailsResult = billingClient?.queryProductDetails(QueryProductDetailsParams(queryParams))
        withContext(Dispatchers.Main) {
            callback(productDetailsResult)
        }
    }

}
