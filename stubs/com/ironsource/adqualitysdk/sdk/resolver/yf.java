// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.yf (ad quality SDK not
// served): the JSON keys an event payload gets its source (e) and time (f) under. Their values are
// the SDK's hidden strings and are not decoded: they stay null, so putting them fails the way the
// code already handles (its JSONException branch).
package com.ironsource.adqualitysdk.sdk.resolver;

public final class yf {
    public static String e;
    public static String f;

    private yf() {
    }
}
