/*
 * Relays consent callbacks to the ad layer: only the details-received callback acts, by notifying
 * AdManager.INSTANCE, while the other two callbacks ignore their arguments and do nothing.
 */
package com.garlano.ituner;

import androidx.compose.runtime.snapshots.a0;

import com.garlano.coreprovider.consent.listeners.ConsentListener;
import com.garlano.ituner.ad.AdManager;

/**
 * Listener that forwards received consent details to the AdManager.
 */
public final class AdConsentDetailsListener implements ConsentListener {
    @Override
    public void onAdsConsentChanged(boolean adsConsent) {}

    @Override
    public void onConsentUpdated(boolean hasConsent) {}

    @Override
    public void onConsentDetailsReceived(boolean hasConsent, a0 consentDetails) {
        AdManager.INSTANCE.onConsentUpdated();
    }
}
