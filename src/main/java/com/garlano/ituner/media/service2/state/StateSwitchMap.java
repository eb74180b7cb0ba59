/*
 * Builds the table once, at class load, for six indexes, with the entry at index i holding i + 1.
 * Index 0 gives 1 and index 5 gives 6.
 */
package com.garlano.ituner.media.service2.state;

import androidx.compose.animation.core.f;

// Ordinal-to-case table for switches over a six-value state enum.
public abstract class StateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table's length comes from the array that f.g(6) returns.
        int[] mapping = new int[f.g(6).length];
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
        try {
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
