package com.cyleren

/**
 * When and how often a task runs, written from its users (ExecutionDecider reads these fields,
 * JobScheduleData and ScheduleTaskCommand hold it): the SDK's own class has no source in the first
 * commit. Times are in milliseconds; a maxRunCount of -1 means no limit, a lastRunTime of -1 no run.
 */
data class JobSchedule(
    @JvmField val type: ScheduleType,
    @JvmField val shortWindow: Long,
    @JvmField val longWindow: Long,
    @JvmField val delayMs: Long,
    @JvmField val intervalMs: Long,
    @JvmField val maxRunCount: Int,
    @JvmField val runCount: Int,
    @JvmField val lastRunTime: Long,
    @JvmField val requiresConsent: Boolean,
    @JvmField val needsLocation: Boolean,
)
