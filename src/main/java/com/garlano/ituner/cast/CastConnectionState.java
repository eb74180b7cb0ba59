/*
 * Lists four cast connection states: not connected, connecting, connected and disconnecting.
 */
package com.garlano.ituner.cast;

public enum CastConnectionState {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    ;
}
