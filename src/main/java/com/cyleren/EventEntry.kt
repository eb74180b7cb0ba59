package com.cyleren

/**
 * One line of [EventLog]: the event's id, when it was logged and its type (the event's name).
 * Written from its user (EventLog): the SDK's own class has no source file.
 */
data class EventEntry(
    val id: Long,
    val time: Long,
    val type: String,
)
