/*
 * Empty final class; WorldPlayablesByGenreStatics keeps one instance in its static Companion
 * field.
 */
package com.tordato.countryradios.screens.world.bygenre;

public final class WorldPlayablesByGenreCompanion {
}
