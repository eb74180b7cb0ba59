/*
 * Callback contract for consent results with two required methods, plus onConsentUpdated, which
 * defaults to doing nothing.
 */
package com.garlano.coreprovider.consent.listeners;

import androidx.compose.runtime.snapshots.a0;

public interface ConsentListener {
    void onConsentDetailsReceived(boolean hasConsent, a0 consentInformation);

    void onAdsConsentChanged(boolean ads);

    default void onConsentUpdated(boolean canRequestAds) {
    }
}
