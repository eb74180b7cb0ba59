package com.garlano.coreprovider.consent.tcfextensions.googleac;

/**
 * A filter over Google Additional Consent vendor ids.
 */
public interface GoogleAdditionalConsent extends AdditionalConsentChecker {
    boolean isVendorAllowed(String vendorId);

    @Override
    default boolean isProviderConsented(String providerId) {
        return isVendorAllowed(providerId);
    }
}
