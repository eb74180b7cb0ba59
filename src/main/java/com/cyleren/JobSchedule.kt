package com.cyleren

/**
 * When and how often a task runs, under the name the readable files use, written from its users
 * (ExecutionDecider reads these fields, JobScheduleData and ScheduleTaskCommand hold it): the SDK's
 * own class has no source file. It is the schedule [u6] that the minified files pass
 * (dueTime is u6's h), so it extends it. Times are in milliseconds; a maxRunCount of -1 means no
 * limit, a lastRunTime of -1 no run yet.
 */
class JobSchedule(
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
    dueTime: Long,
) : u6(dueTime)
