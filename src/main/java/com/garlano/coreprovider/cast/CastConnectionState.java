/*
 * Lists the four cast connection states that CastSessionListener passes to its state channel.
 */
package com.garlano.coreprovider.cast;

public enum CastConnectionState {
    NOT_CONNECTED(),
    CONNECTING(),
    CONNECTED(),
    DISCONNECTING();
}
