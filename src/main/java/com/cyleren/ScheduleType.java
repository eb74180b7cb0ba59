package com.cyleren;

/**
 * How a task's run window is set, written from its users (WindowTypeSwitchMap, ExecutionDecider):
 * the SDK's own enum has no source file.
 */
public enum ScheduleType {
    ROLLING_WINDOW,
    FIXED_WINDOW,
    EVENT_BASED
}
