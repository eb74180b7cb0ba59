/*
 * Stateless GoogleAdditionalConsent that rejects every vendor ID; the shared INSTANCE holds no
 * fields, so one object serves every caller.
 */
package com.garlano.coreprovider.consent.tcfextensions.googleac;

/* Matches no vendors */
public final class NoVendorFilter implements GoogleAdditionalConsent {

    @Override
    public boolean isVendorAllowed(String vendorId) {
        return false;
    }

    public static final NoVendorFilter INSTANCE = new NoVendorFilter();
}
