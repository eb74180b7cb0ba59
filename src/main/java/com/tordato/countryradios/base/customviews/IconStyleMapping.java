/*
 * Ordinal-indexed table for IconStyle, built at class initialization; its single entry maps
 * AlternativeWithoutIcon to 1.
 */
package com.tordato.countryradios.base.customviews;

public abstract class IconStyleMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[IconStyle.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
