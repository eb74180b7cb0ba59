/*
 * Names three connection states, each declared with an integer code.
 */
package com.pelmelix.m2sdk.utils;

public enum ConnectionState {
 ON_CONNECTED(1),
 ON_DISCONNECTED(0),
 UNKNOWN(3);

 ConnectionState(int value) {}
}
