// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.hc: a is the form the
// configuration readers keep a JSON string value in: the value itself, or null for the empty string
// that optString gives for a missing key.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class hc {
    private hc() {
    }

    public static String a(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
