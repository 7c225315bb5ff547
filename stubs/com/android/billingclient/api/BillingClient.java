// Stand-in for Google Play Billing (not served): there is no Play Store here. The client connects,
// offers the products of its catalogue (PlayCatalog), finds no purchases owned, and a purchase flow
// ends without a purchase (USER_CANCELED). Only a test may give the user a purchase, through
// addOwnedPurchaseForTest, or approveNextPurchaseForTest for the next purchase flow.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int USER_CANCELED = 1;
        public static final int OK = 0;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();
    private static volatile boolean nextPurchaseApproved;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    /** Tests only: a purchase of the product type that queryPurchasesAsync answers with from now on. */
    public static void addOwnedPurchaseForTest(String productType, Purchase purchase) {
        synchronized (ownedPurchases) {
            ownedPurchases.computeIfAbsent(productType, type -> new ArrayList<>()).add(purchase);
        }
    }

    /** Tests only: the next purchase flow ends paid, with a purchase of the product it was launched for. */
    public static void approveNextPurchaseForTest() {
        nextPurchaseApproved = true;
    }

    /** Tests only: the user owns nothing again and no purchase is approved. */
    public static void resetForTest() {
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
        }
        nextPurchaseApproved = false;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds on the main thread and never calls onBillingServiceDisconnected, unlike the
     * library, whose connection to the Play Store service can fail or drop.
     */
    public void startConnection(BillingClientStateListener listener) {
        main(() -> {
            ready = true;
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Shows no purchase screen and does not check isReady; the test flag decides the outcome,
     * delivered on the main thread after this returns OK.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean paid = nextPurchaseApproved;
        nextPurchaseApproved = false;
        main(() -> {
            if (purchasesUpdatedListener == null) return;
            if (!paid) {
                purchasesUpdatedListener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED), null);
                return;
            }
            ProductDetails product = params.getProductDetailsParamsList().get(0).getProductDetails();
            Purchase purchase = newPurchase(product);
            addOwnedPurchaseForTest(product.getProductType(), purchase);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            purchasesUpdatedListener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK), purchases);
        });
        return BillingResult.of(BillingResponseCode.OK);
    }

    /**
     * Answers on the calling thread before returning, as do the three calls below; the library
     * answers later.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK), PlayCatalog.find(params));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned;
        synchronized (ownedPurchases) {
            owned = new ArrayList<>(ownedPurchases.getOrDefault(params.getProductType(), new ArrayList<>()));
        }
        listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK), owned);
    }

    /**
     * The stored purchase stays unacknowledged here, whereas the library marks it acknowledged.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.OK));
    }

    /**
     * The consumed purchase stays owned here; in the library a consumed item no longer appears in
     * queryPurchasesAsync.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(BillingResult.of(BillingResponseCode.OK), params.getPurchaseToken());
    }

    private static Purchase newPurchase(ProductDetails product) {
        try {
            JSONObject json = new JSONObject()
                    .put("productId", product.getProductId())
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("purchaseState", 0)
                    .put("acknowledged", false)
                    .put("autoRenewing", ProductType.SUBS.equals(product.getProductType()));
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
