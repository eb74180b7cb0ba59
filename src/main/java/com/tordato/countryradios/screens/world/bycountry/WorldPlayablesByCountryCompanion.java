package com.tordato.countryradios.screens.world.bycountry;

/**
 * Empty final class; WorldPlayablesByCountryStatics keeps one instance in its static Companion
 * field.
 */
public final class WorldPlayablesByCountryCompanion {
}
