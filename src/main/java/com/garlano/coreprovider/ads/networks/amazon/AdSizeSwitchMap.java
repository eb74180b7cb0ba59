/*
 * Builds a lookup table once, when the class loads, that turns an index into a case number for the
 * slot-group switch: index 0 gives 1, index 1 gives 2, and other entries stay 0.
 */
package com.garlano.coreprovider.ads.networks.amazon;

import androidx.compose.animation.core.f;

// Maps ad size ordinals to the cases used in AdSlotGroupFactory.
public abstract class AdSizeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[f.g(2).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
