package com.garlano.coreprovider.consent.tcfextensions.googleac;

/**
 * A filter over Google Additional Consent vendor ids.
 */
public interface GoogleAdditionalConsent {
    boolean isVendorAllowed(String vendorId);
}
