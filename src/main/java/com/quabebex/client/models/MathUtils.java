/*
 * Forwards value, min and max unchanged to m.a and returns its result.
 */
package com.quabebex.client.models;

import android.support.v4.media.m;

public abstract class MathUtils {
    public static int clamp(int value, int min, int max) {
        return m.a(value, min, max);
    }
}
