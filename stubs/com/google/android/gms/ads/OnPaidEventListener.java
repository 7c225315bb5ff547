// Stand-in for the Google Mobile Ads SDK's paid-event listener (not served).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
