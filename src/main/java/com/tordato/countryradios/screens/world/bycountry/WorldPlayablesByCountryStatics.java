package com.tordato.countryradios.screens.world.bycountry;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a single static WorldPlayablesByCountryCompanion instance, exposed as the field named
 * Companion.
 */
public abstract class WorldPlayablesByCountryStatics {

    @NotNull
    public static final WorldPlayablesByCountryCompanion Companion = new WorldPlayablesByCountryCompanion();
}
