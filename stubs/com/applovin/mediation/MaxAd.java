// Stand-in for AppLovin MAX, not served: a loaded MAX ad as the ad verifier reads it.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getCreativeId();

    String getNetworkPlacement();

    String getNetworkName();

    double getRevenue();
}
