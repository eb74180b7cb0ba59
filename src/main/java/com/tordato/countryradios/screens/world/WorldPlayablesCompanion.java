package com.tordato.countryradios.screens.world;

/**
 * Empty final class; WorldPlayablesStatics keeps one instance in its static Companion field.
 */
public final class WorldPlayablesCompanion {
}
