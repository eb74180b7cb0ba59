/*
 * Class with no behaviour whose only content is a shared INSTANCE singleton.
 */
package com.garlano.coreprovider.location;

public final class LocationSourceCompanion {
    public static final LocationSourceCompanion INSTANCE = new LocationSourceCompanion();
}
