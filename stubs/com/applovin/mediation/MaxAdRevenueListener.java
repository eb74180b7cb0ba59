// Stand-in for AppLovin MAX, not served: hears a MAX ad's paid revenue.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
