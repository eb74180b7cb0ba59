/*
 * Enumerates network generations from 2G through 5G, plus IWLAN and UNKNOWN, and exposes one
 * shared companion instance as a static field.
 */
package com.cyleren;

import org.jetbrains.annotations.NotNull;

public enum NetworkGeneration {
    TWO_G,
    THREE_G,
    FOUR_G,
    FIVE_G,
    IWLAN,
    UNKNOWN;

    private static final kotlin.enums.a $ENTRIES = new kotlin.enums.b(values());
    @NotNull
    public static final NetworkGenerationCompanion Companion = new NetworkGenerationCompanion();

    NetworkGeneration() {}
}
