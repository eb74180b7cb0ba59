package com.obrazo.sdk.utils.location;

/**
 * The owner that a {@link LocationUpdateListener} hands a new location to: the merged callback
 * classes implement it (SearchCallbacks keeps the network location, the recents callback the GPS
 * location, each in the LocationProvider it holds).
 */
public interface LocationCallback {
}
