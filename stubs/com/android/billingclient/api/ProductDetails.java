// Stand-in for Google Play Billing's product details (not served); the stand-in's catalogue (PlayCatalog)
// makes them.
package com.android.billingclient.api;

import java.util.List;

/**
 * Abstract, with only these getters, so the stub catalogue can subclass it; the library's
 * ProductDetails is a final class.
 */
public abstract class ProductDetails {
    public abstract String getProductId();

    public abstract String getProductType();

    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract static class OneTimePurchaseOfferDetails {
        public abstract String getOfferIdToken();
    }

    public abstract static class SubscriptionOfferDetails {
        public abstract String getOfferToken();

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {
        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {
        public abstract long getPriceAmountMicros();

        public abstract String getFormattedPrice();
    }
}
