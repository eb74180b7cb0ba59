/*
 * Handles consent-detail callbacks for one of two owners, chosen by kind. On the first call, both
 * branches take the listener out of further callbacks: one through the view's
 * removeConsentListener, the other by removing it from the consent manager's listeners list.
 * Neither the changed flag nor the details are read, and ads-consent changes are ignored.
 */
package com.garlano.ituner.ad.natives;

import androidx.appcompat.app.h0;
import androidx.compose.runtime.snapshots.a0;

import com.garlano.coreprovider.consent.GoogleConsentManager;
import com.garlano.ituner.ad.AdManager;
import com.tordato.countryradios.CountryRadiosApplication;

/**
 * For kind 0, the owner is a NativeAdContainerView that loads its ad once consent details arrive. Any
 * other kind has a CountryRadiosApplication owner and only unregisters itself.
 */
public final class ConsentListener implements com.garlano.coreprovider.consent.listeners.ConsentListener {

    /**
     * The owner's required type depends on this value, so a mismatched owner throws
     * ClassCastException on the first callback.
     */
    public final int kind;
    public final Object owner;

    public ConsentListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void onConsentUpdatedNoOp(final boolean granted) {}

    private final void onAdsConsentChangedNoOp(final boolean granted) {}

    @Override
    public final void onConsentDetailsReceived(final boolean changed, final a0 details) {

        switch (kind) {
            case 0:
                final NativeAdContainerView adView2 = (NativeAdContainerView) owner;
                // Called before the consent check, so it happens even when no ad ends up loading.
                adView2.removeConsentListener();
                h0 adManager = null;
                // The delegate is read only once AdManager no longer needs consent. While consent
                // is still needed, adManager stays null and no ad is loaded.
                if (!AdManager.INSTANCE.getNeedsConsent()) {
                    adManager = AdManager.INSTANCE.getDelegate();
                }
                if (adManager != null) {
                    adView2.loadAd(adManager);
                }
                break;
            default:
                final CountryRadiosApplication countryRadiosApplication = (CountryRadiosApplication) owner;
                GoogleConsentManager consentManager = countryRadiosApplication.consentManager;
                consentManager.listeners.remove(this);
                break;
        }
    }

    /**
     * Empty, so a change in ads consent causes no action here.
     */
    @Override
    public final void onAdsConsentChanged(final boolean granted) {
    }
}
