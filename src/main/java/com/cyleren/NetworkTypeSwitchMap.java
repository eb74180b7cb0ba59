/*
 * Maps each NetworkGeneration ordinal to a fixed case number from 1 to 6, so switch statements
 * keep working if the enum's constants are reordered. A constant missing at run time raises
 * NoSuchFieldError, which is caught so its slot stays 0.
 */
package com.cyleren;

public abstract class NetworkTypeSwitchMap {
    /**
     * Sized from the enum at class load; any ordinal not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$cyleren$NetworkGeneration = new int[NetworkGeneration.values().length];

    static {
        try {
            $SwitchMap$com$cyleren$NetworkGeneration[NetworkGeneration.TWO_G.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyleren$NetworkGeneration[NetworkGeneration.TWO_G_P.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyleren$NetworkGeneration[NetworkGeneration.THREE_G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyleren$NetworkGeneration[NetworkGeneration.THREE_G_P.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyleren$NetworkGeneration[NetworkGeneration.FOUR_G.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyleren$NetworkGeneration[NetworkGeneration.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
