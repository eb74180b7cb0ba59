package com.tappx.ads;

import com.tappx.sdk.android.AdRequest;

/**
 * Finds the Tappx app key in a mediation platform's server parameter, written from its callers
 * (the AdMob renderers): the parameter is the key, blanks around it dropped; a blank parameter
 * gives no key.
 */
public final class AppKeyResolver {
    public String resolveAppKey(String serverParameter, AdRequest request) {
        if (serverParameter == null) return null;
        String key = serverParameter.trim();
        return key.isEmpty() ? null : key;
    }
}
