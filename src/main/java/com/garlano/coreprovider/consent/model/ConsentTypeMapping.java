package com.garlano.coreprovider.consent.model;

import androidx.compose.animation.core.f;

public abstract class ConsentTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps each of the four consent type ordinals to its switch case
    static {
        int[] mapping = new int[f.g(4).length];
        // Case labels start at 1 and slots left at 0 match no case. Only slots 0 to 3 are filled.
        mapping[0] = 1;
        mapping[1] = 2;
        mapping[2] = 3;
        mapping[3] = 4;
        $EnumSwitchMapping$0 = mapping;
    }
}
