/*
 * Lists the ad formats that the ads code can tell apart.
 */
package com.garlano.coreprovider.ads.domain;

public enum AdFormat {
    BANNER,
    BANNER_MREC,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN_AD
}
