/*
 * Builds a lookup from Lifecycle.Event ordinals to case numbers 1 through 7, filled once when the
 * class is first initialized and read through the static array.
 */
package com.cyleren.sdk.domain;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$q;

    // Maps each lifecycle event to its switch case index
    static {
        // The array is sized by the enum count at run time, so every ordinal is a valid index, and
        // any slot that is not set stays 0.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            // Each assignment sits in its own try, so an event constant missing at run time leaves
            // only its own slot at 0 and does not fail class initialization.
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$q = map;
    }
}
