// Stand-in for the Nimbus SDK, not served: only the version constant MibeFen's
// network entry reads; it serves no ads.
package com.adsbynimbus.core;

public final class BuildConfig {
    public static final String VERSION_NAME = "0.0.0-standin";

    private BuildConfig() {
    }
}
