// Written for the build: the ad quality SDK's helper whose two counters VideoAdmParser
// steps (the SDK's branch counters, values 0..127), held by no source file.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class MediaHelper {
    public static int state;
    public static int lastState = 1;

    private MediaHelper() {
    }
}
