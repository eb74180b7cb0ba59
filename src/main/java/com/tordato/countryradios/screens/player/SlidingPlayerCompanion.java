/*
 * An empty type; SlidingPlayerActivity.Companion is declared as this type.
 */
package com.tordato.countryradios.screens.player;

public final class SlidingPlayerCompanion {
}
