// Stand-in for the AppLovin MAX SDK's ad (not served); no ad is ever loaded here.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkPlacement();

    String getNetworkName();

    String getPlacement();

    double getRevenue();

    MaxAdFormat getFormat();
}
