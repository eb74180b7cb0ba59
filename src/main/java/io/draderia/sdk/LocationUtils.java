/*
 * Decides whether a new location fix should replace the current best one, judged by reported
 * accuracy alone.
 */
package io.draderia.sdk;

import android.location.Location;

public abstract class LocationUtils {
    public static final boolean isBetterLocation(Location location, Location currentBest) {
        boolean hasNoBest = currentBest == null;
        if (hasNoBest) {
            return true;
        }

        // A fix without accuracy never wins, and one with accuracy beats a best without it.
        // Otherwise the smaller radius wins, and a tie keeps the old fix.
        boolean isMoreAccurate;
        if (!location.hasAccuracy()) {
            isMoreAccurate = false;
        } else if (!currentBest.hasAccuracy()) {
            isMoreAccurate = true;
        } else {
            isMoreAccurate = location.getAccuracy() < currentBest.getAccuracy();
        }

        return isMoreAccurate;
    }
}
