// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.mh (ad quality SDK not
// served): a the config value a string setting holds (null when it is empty).
package com.ironsource.adqualitysdk.sdk.resolver;

public final class mh {
    private mh() {
    }

    public static String a(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
