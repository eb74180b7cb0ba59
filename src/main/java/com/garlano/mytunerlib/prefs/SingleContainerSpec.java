/*
 * Subclass of androidx.media3.container.g with one shared instance built from the pair (1, 2).
 */
package com.garlano.mytunerlib.prefs;

public final class SingleContainerSpec extends androidx.media3.container.g {

    public static final SingleContainerSpec SINGLE_SPEC = new SingleContainerSpec(1, 2);

    public SingleContainerSpec(int minVersion, int maxVersion) {
        super(minVersion, maxVersion);
    }
}
