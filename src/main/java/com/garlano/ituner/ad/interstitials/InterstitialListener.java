/*
 * Events an ad network reports to its manager: load results, dismissal, clicks.
 */
package com.garlano.ituner.ad.interstitials;

public interface InterstitialListener {
    void onDismiss();
    void onLoadError();
    void onLoadSuccess();
    void onAdClicked();
}
