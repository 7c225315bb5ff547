// Stand-in for the Google Mobile Ads SDK's reward item (not served); no reward is ever earned here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
