/*
 * Fills the table once, at class load: the entry at each PlaybackError ordinal holds that ordinal
 * plus one.
 */
package com.garlano.ituner.media.service2.state;

// Ordinal-to-case table for switches over PlaybackError.
public abstract class PlaybackErrorSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by PlaybackError.values(), which has five entries, so NONE maps to 1 and
        // PLAYABLE_LOAD_ERROR maps to 5.
        int[] mapping = new int[PlaybackError.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
