/*
 * Builds, once when the class loads, a table that maps PromotedFunction ordinals to switch case
 * numbers.
 */
package com.tordato.countryradios.screens.marketing;

import com.tordato.countryradios.remoteconfig.marketing.PromotedFunction;

/** Ordinal lookup table for switches over {@link PromotedFunction}. */
public abstract class PromotedFunctionMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the enum's constant count. Ordinals 0 through 4 map to 1 through
        // 5, so ordinal 2 gives 3, and any later ordinal stays 0.
        int[] mapping = new int[PromotedFunction.values().length];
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
