// Part of the Google Play Billing stand-in: the store's catalogue, as Play Console would hold it,
// read from products.json beside this class. Each product has an id, a type and, for a
// subscription, the pricing phases of its one offer in billing order (a free trial has price 0).
package com.android.billingclient.api;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers product queries from the products.json resource beside this class instead of asking
 * Google Play, as the library does, and returns the list directly; if the file is missing or
 * unreadable, the first query throws IllegalStateException.
 */
final class PlayCatalog {
    private static JSONArray products;

    private PlayCatalog() {
    }

    /** The catalogue's details of the products asked for that it sells under the type asked for. */
    static List<ProductDetails> find(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        JSONArray all = products();
        for (QueryProductDetailsParams.Product wanted : params.getProductList()) {
            for (int i = 0; i < all.length(); i++) {
                JSONObject product = all.optJSONObject(i);
                if (product.optString("productId").equals(wanted.getProductId())
                        && product.optString("type").equals(wanted.getProductType())) {
                    found.add(new Details(product));
                }
            }
        }
        return found;
    }

    private static synchronized JSONArray products() {
        if (products == null) {
            try (InputStream in = PlayCatalog.class.getResourceAsStream("products.json")) {
                products = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("billing stand-in: no catalogue", e);
            }
        }
        return products;
    }

    private static final class Details extends ProductDetails {
        private final JSONObject json;

        Details(JSONObject json) {
            this.json = json;
        }

        @Override
        public String getProductId() {
            return json.optString("productId");
        }

        @Override
        public String getProductType() {
            return json.optString("type");
        }

        @Override
        public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
            if (!BillingClient.ProductType.INAPP.equals(getProductType())) return null;
            return new OneTimePurchaseOfferDetails() {
                @Override
                public String getOfferIdToken() {
                    return "offer-" + getProductId();
                }
            };
        }

        @Override
        public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
            if (!BillingClient.ProductType.SUBS.equals(getProductType())) return null;
            List<PricingPhase> phases = new ArrayList<>();
            JSONArray list = json.optJSONArray("phases");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject phase = list.optJSONObject(i);
                phases.add(new PricingPhase() {
                    @Override
                    public long getPriceAmountMicros() {
                        return phase.optLong("priceMicros");
                    }

                    @Override
                    public String getFormattedPrice() {
                        return phase.optString("price");
                    }
                });
            }
            PricingPhases pricing = new PricingPhases() {
                @Override
                public List<PricingPhase> getPricingPhaseList() {
                    return phases;
                }
            };
            // Gives each subscription exactly one offer, whose token is just "offer-" plus the
            // product id, whereas Play can return several offers with opaque tokens.
            return Collections.singletonList(new SubscriptionOfferDetails() {
                @Override
                public String getOfferToken() {
                    return "offer-" + getProductId();
                }

                @Override
                public PricingPhases getPricingPhases() {
                    return pricing;
                }
            });
        }
    }
}
