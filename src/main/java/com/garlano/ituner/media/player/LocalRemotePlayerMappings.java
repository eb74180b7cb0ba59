/*
 * Builds at class load the table setPlayerType reads: slot 0 gives case 1 (exoPlayer) and slot 1
 * gives case 2 (castPlayer).
 */
package com.garlano.ituner.media.player;

import androidx.compose.animation.core.f;

public abstract class LocalRemotePlayerMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[f.g(2).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
