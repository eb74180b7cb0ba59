package com.cyleren;

import org.jetbrains.annotations.NotNull;

/**
 * Each cellular state carries the TelephonyEvent used as its trigger type.
 */
public enum CellularConnectionState {
    CONNECTED(TelephonyEvent.CELLULAR_CONNECTED),
    DISCONNECTED(TelephonyEvent.CELLULAR_DISCONNECTED);

    @NotNull
    private final TelephonyEvent triggerType;

    CellularConnectionState(TelephonyEvent event) {
        this.triggerType = event;
    }

    @NotNull
    public final TelephonyEvent getTriggerType() {
        return this.triggerType;
    }
}
