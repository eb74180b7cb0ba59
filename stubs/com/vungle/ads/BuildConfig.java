// Stand-in for the Vungle SDK's build constants, not served: only the version
// MibeFen's network entry reads.
package com.vungle.ads;

public final class BuildConfig {
    public static final String VERSION_NAME = "0.0.0-standin";

    private BuildConfig() {
    }
}
