/*
 * Maps each VideoPlatform ordinal to a case number from 1 to 3; a missing constant's
 * NoSuchFieldError is swallowed and its slot stays 0.
 */
package com.cyleren;

public abstract class SourceTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyleren$VideoPlatform = new int[VideoPlatform.values().length];

    static {
        try {
            $SwitchMap$com$cyleren$VideoPlatform[VideoPlatform.YOUTUBE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyleren$VideoPlatform[VideoPlatform.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyleren$VideoPlatform[VideoPlatform.TWITCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
