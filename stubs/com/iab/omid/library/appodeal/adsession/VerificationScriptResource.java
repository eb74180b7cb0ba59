// Stand-in for the IAB Open Measurement SDK (partner build "appodeal"), which no registry serves:
// a measurement vendor's verification script (its vendor key, URL and parameters).
package com.iab.omid.library.appodeal.adsession;

import java.net.URL;

/**
 * This stub stores the vendor key, URL and parameters but offers no getter for any of them, unlike
 * the OM SDK class, which exposes each one.
 */
public final class VerificationScriptResource {
    private final String vendorKey;
    private final URL resourceUrl;
    private final String verificationParameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String parameters) {
        if (vendorKey == null || vendorKey.isEmpty() || resourceUrl == null || parameters == null || parameters.isEmpty()) {
            throw new IllegalArgumentException("vendor key, url and parameters are required");
        }
        return new VerificationScriptResource(vendorKey, resourceUrl, parameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        if (resourceUrl == null) throw new IllegalArgumentException("url is required");
        return new VerificationScriptResource(null, resourceUrl, null);
    }
}
