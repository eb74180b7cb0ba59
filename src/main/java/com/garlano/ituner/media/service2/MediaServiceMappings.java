/*
 * Builds two static tables at class load that turn a slot index into a switch case number; an
 * entry left at 0 matches no numbered case. The first table is sized by PlaybackError's constants.
 */
package com.garlano.ituner.media.service2;

import com.garlano.ituner.media.service2.state.PlaybackError;

public abstract class MediaServiceMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // PlaybackError slots map in order: slot 0 to case 1, up to slot 4 to case 5.
        int[] mapping0 = new int[PlaybackError.values().length];
        try {
            mapping0[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping0[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping0[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping0[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping0[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping0;
        // This table is not in order: slots 2, 3 and 4 give cases 1, 2 and 3; slots 0 and 1 give 4
        // and 5; slot 5 gives 6. For example, reading slot 0 selects case 4.
        int[] mapping1 = new int[androidx.compose.animation.core.f.g(6).length];
        try {
            mapping1[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[5] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = mapping1;
    }
}
