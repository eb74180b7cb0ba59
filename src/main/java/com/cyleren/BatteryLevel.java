/*
 * Two battery levels, each paired with the trigger type it maps to; getTriggerType returns that
 * pairing, e.g. LOW gives TriggerType.BATTERY_LOW.
 */
package com.cyleren;

import org.jetbrains.annotations.NotNull;

public enum BatteryLevel {
    OK(TriggerType.BATTERY_OK),
    LOW(TriggerType.BATTERY_LOW);

    @NotNull
    private final TriggerType triggerType;
    private static final kotlin.enums.a $ENTRIES;

    private BatteryLevel(TriggerType batteryTriggerType) {
        this.triggerType = batteryTriggerType;
    }

    public final TriggerType getTriggerType() {
        return this.triggerType;
    }

    static {
        $ENTRIES = new kotlin.enums.b(values());
    }
}
