// Written for the build: the ad quality SDK's helper whose two counters
// ContentListenerSetter steps (the SDK's branch counters, values 0..127), held by no source file.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class ContentStateHelper {
    public static int index;
    public static int prevIndex = 1;

    private ContentStateHelper() {
    }
}
