package com.tordato.countryradios.screens.reorderfavorites;

import androidx.recyclerview.widget.b0;

/**
 * Adds two mutable fields, fromPosition and toPosition, to the b0 base type.
 */
public final class ReorderFavoritesTouchCallback extends b0 {
  public int fromPosition;
  public int toPosition;
}
