/*
 * Builds a table sized by the array that f.g(4) returns, mapping indexes 0 to 3 to case numbers 1
 * to 4. Each entry catches its own NoSuchFieldError.
 */
package com.tordato.countryradios.analytics;

public abstract class AnalyticsEventMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[androidx.compose.animation.core.f.g(4).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
