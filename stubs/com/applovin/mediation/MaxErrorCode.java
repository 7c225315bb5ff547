// Stand-in for the AppLovin MAX SDK's error codes (not served). noFill() is the answer every load
// gets here: there is no ad network, so no request is ever filled.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;

    private MaxErrorCode() {
    }

    /** Tells the listener, on the main thread after the load call has returned, that no ad came. */
    public static void noFill(MaxAdListener listener, String adUnitId) {
        if (listener == null) {
            return;
        }
        MaxError error = new MaxError() {
            @Override
            public int getCode() {
                return NO_FILL;
            }

            @Override
            public String getMessage() {
                return "No Fill";
            }

            @Override
            public String toString() {
                return "MaxError{code=" + NO_FILL + ", message=No Fill}";
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, error));
    }
}
