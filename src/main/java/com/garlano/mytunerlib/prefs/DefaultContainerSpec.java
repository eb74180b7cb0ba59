/*
 * Subclass of androidx.media3.container.g that passes two ints to its constructor, with shared
 * instances for the pairs (2, 2) and (0, 2).
 */
package com.garlano.mytunerlib.prefs;

public final class DefaultContainerSpec extends androidx.media3.container.g {

    public static final DefaultContainerSpec DEFAULT_SPEC = new DefaultContainerSpec(2, 2);

    public static final DefaultContainerSpec FALLBACK_SPEC = new DefaultContainerSpec(0, 2);

    public DefaultContainerSpec(int minVersion, int maxVersion) {
        super(minVersion, maxVersion);
    }
}
