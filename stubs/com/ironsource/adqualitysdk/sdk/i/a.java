// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.i.a (ad quality SDK not served):
// the lock v and the key u and position t that the SDK's string reader works with.
package com.ironsource.adqualitysdk.sdk.i;

public final class a {
    public static final Object v = new Object();
    public static int u;
    public static int t;

    private a() {
    }
}
