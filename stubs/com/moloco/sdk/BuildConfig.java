// Stand-in for the Moloco SDK's build constants, not served: only the version
// MibeFen's network entry reads.
package com.moloco.sdk;

public final class BuildConfig {
    public static final String SDK_VERSION_NAME = "0.0.0-standin";

    private BuildConfig() {
    }
}
