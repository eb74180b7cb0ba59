package com.cyleren

/** Why the SDK's task scheduler (re)schedules its tasks. */
enum class TaskTriggerReason {
    SCHEDULE_TASK_COMMAND_TRIGGER,
    RESCHEDULE_TASK_COMMAND_TRIGGER,
}
