package com.garlano.mytunerlib.core

import com.garlano.mytunerlib.events.model.TrackedEvent

/** Which of an event's times a comparison reads: `timeOf(event)`. */
enum class EventTime {
    FIRST_SEEN,
    LAST_SEEN,
    RECORDED;

    operator fun invoke(event: TrackedEvent): Long = when (this) {
        FIRST_SEEN -> event.firstSeen
        LAST_SEEN -> event.lastSeen
        RECORDED -> event.recorded
    }
}
