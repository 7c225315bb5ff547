// Stand-in for Google Play Billing's result (not served).
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /**
     * A factory only this stub has; the library builds results through BillingResult.newBuilder.
     */
    static BillingResult of(int responseCode) {
        return new BillingResult(responseCode, "");
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
