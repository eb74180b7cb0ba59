// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.h0 (ad quality SDK not
// served): a plugin's config as read from JSON: a_3 its kind, b its items, c its label. e and f are
// the SDK's branch counters; a and b its hidden-string readers, which decode nothing here and give
// the empty string, so each hidden key reads as a missing one.
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.List;

public final class h0 {
    public static int e;
    public static int f;

    public g0 a_3;
    public List<String> b;
    public String c;

    public static String a(String data, int key) {
        return "";
    }

    public static String b(String data, int[] key) {
        return "";
    }
}
