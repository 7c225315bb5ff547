// Stand-in for the Google Mobile Ads SDK's load error (not served). noFill() is the answer every
// load gets here: there is no ad network, so no request is ever filled.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Tells the callback, on the main thread after the load call has returned, that no ad came. */
    public static <AdT> void noFill(AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }
}
