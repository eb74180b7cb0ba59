package com.cyleren;

import org.jetbrains.annotations.NotNull;

/**
 * Each cellular state carries the TriggerType used as its trigger type.
 */
public enum CellularConnectionState {
    CONNECTED(TriggerType.CELLULAR_CONNECTED),
    DISCONNECTED(TriggerType.CELLULAR_DISCONNECTED);

    @NotNull
    private final TriggerType triggerType;

    CellularConnectionState(TriggerType event) {
        this.triggerType = event;
    }

    @NotNull
    public final TriggerType getTriggerType() {
        return this.triggerType;
    }
}
