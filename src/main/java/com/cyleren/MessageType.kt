package com.cyleren

/**
 * The kinds of message the SDK's task service executes; the name travels in a message's
 * "EXECUTION_TYPE" and [d] numbers the job that carries it.
 */
enum class MessageType {
    INITIALISE_TASKS,
    POKE_SDK_AFTER_UPGRADE,
    SCHEDULE_TASK,
    RESCHEDULE_TASKS,
    SET_CONSENT,
    SET_APP_VISIBLE;

    fun d(): Int = ordinal
}
