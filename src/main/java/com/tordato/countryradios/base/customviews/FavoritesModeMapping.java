/*
 * Lookup table indexed by FavoritesMode ordinal that maps the three constants to 1, 2 and 3. It is
 * filled once when the class is initialized, and its length follows values().length.
 */
package com.tordato.countryradios.base.customviews;

public abstract class FavoritesModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FavoritesMode.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
