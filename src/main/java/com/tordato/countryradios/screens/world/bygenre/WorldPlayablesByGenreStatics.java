package com.tordato.countryradios.screens.world.bygenre;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a single static WorldPlayablesByGenreCompanion instance in its field named Companion.
 */
public abstract class WorldPlayablesByGenreStatics {

    @NotNull
    public static final WorldPlayablesByGenreCompanion Companion = new WorldPlayablesByGenreCompanion();
}
