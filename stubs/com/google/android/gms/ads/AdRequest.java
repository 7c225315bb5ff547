// Stand-in for the Google Mobile Ads SDK's ad request (not served): it carries nothing, since no
// ad network is asked here.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
