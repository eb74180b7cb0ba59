/*
 * Declares an abstract class with a single static int set to zero, whose class initializer also
 * constructs and discards a WorkInfo$Companion.
 */
package com.tordato.countryradios.screens.favoritesrecents;

import androidx.work.WorkInfo$Companion;

public abstract class FavoritesRecentsFragmentDirections {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
        new WorkInfo$Companion(11, 0);
    }
}
