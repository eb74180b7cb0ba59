/*
 * Maps each ScheduleType ordinal to a case number from 1 to 3; a missing constant's
 * NoSuchFieldError is swallowed and its slot stays 0.
 */
package com.cyleren;

public abstract class WindowTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyleren$ScheduleType;

    static {
        // Built in a local first, so the final field is assigned exactly once after all entries
        // are set.
        int[] map = new int[ScheduleType.values().length];
        try {
            map[ScheduleType.ROLLING_WINDOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScheduleType.FIXED_WINDOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScheduleType.EVENT_BASED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyleren$ScheduleType = map;
    }
}
