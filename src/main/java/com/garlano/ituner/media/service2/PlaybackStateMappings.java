/*
 * Builds a static switch table at class load: slot 1 gives case 1, slot 2 gives case 2, slot 0
 * gives case 3.
 */
package com.garlano.ituner.media.service2;

public abstract class PlaybackStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[androidx.compose.animation.core.f.g(3).length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
