// Stand-in for HyprMX's ad (an ad network's SDK, not served here), as the ad quality
// SDK reads it: its name.
package com.hyprmx.android.sdk.api.data;

public final class Ad {
    private final String name;

    public Ad(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
