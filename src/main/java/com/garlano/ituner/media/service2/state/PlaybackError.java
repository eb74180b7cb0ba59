/*
 * Lists the playback error kinds, with NONE meaning no error.
 */
package com.garlano.ituner.media.service2.state;

public enum PlaybackError {
    NONE,
    NETWORK_UNREACHABLE,
    GEOLOCATION_INVALID,
    PLAYABLE_UNAVAIALBLE,
    PLAYABLE_LOAD_ERROR
}
