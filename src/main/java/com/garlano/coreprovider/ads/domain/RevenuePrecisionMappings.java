/*
 * Builds a static int table, filled once at class load, that turns indexes 0 to 3 into case
 * numbers 1 to 4.
 */
package com.garlano.coreprovider.ads.domain;

public abstract class RevenuePrecisionMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps each of the four ordinals to its switch case number.
    static {
        int[] mapping = new int[androidx.compose.animation.core.f.g(4).length];
        try {
            // Only NoSuchFieldError is caught, so a table shorter than four entries makes class
            // initialization fail.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
