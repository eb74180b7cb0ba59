// Written for the build: the ad quality SDK's helper for Google's native ad views,
// held by no source file; and its branch counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

public final class AdClassResolver {
    public static int lastState;
    public static int state;
    public static int stateNext;

    private AdClassResolver() {
    }
}
