/*
 * Builds, once when the class loads, an int table with one slot per WorldCategory constant. Slots
 * 0, 1 and 2 get 1, 2 and 3; a slot that is left unfilled keeps the value 0.
 */
package com.tordato.countryradios.screens.world;

public abstract class WorldCategoryMappings {
    // Switch case numbers indexed by WorldCategory ordinal
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WorldCategory.values().length];
        try {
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
        $EnumSwitchMapping$0 = mapping;
    }
}
