/*
 * Enumerates two states, Idle and Busy.
 */
package io.bidmachine;

public enum BusyState {
    Idle,
    Busy
}
