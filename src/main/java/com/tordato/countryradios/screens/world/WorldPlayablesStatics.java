/*
 * Holds one static WorldPlayablesCompanion instance under the name Companion.
 */
package com.tordato.countryradios.screens.world;

import org.jetbrains.annotations.NotNull;

public abstract class WorldPlayablesStatics {

    @NotNull
    public static final WorldPlayablesCompanion Companion = new WorldPlayablesCompanion();
}
