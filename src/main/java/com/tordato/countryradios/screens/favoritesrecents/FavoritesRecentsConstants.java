/*
 * Holds one static Companion, a new instance of the empty FavoritesRecentsCompanion class.
 */
package com.tordato.countryradios.screens.favoritesrecents;

import org.jetbrains.annotations.NotNull;

public abstract class FavoritesRecentsConstants {
  @NotNull
  public static final FavoritesRecentsCompanion Companion = new FavoritesRecentsCompanion();
}
