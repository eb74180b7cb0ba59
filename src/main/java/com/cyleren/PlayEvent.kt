package com.cyleren

import java.util.Locale

/**
 * A measurement event (a task the SDK schedules) under the name the readable files use, written
 * from the files in the build that use it (EventLog): the SDK's own class has no source
 * file. It is the stored entry [le] (which the minified files pass), so it extends it and
 * adds only what those files read.
 */
class PlayEvent(
    @JvmField val id: Long,
    name: String,
) : le() {
    var name: String = name
        private set

    /**
     * Brings the name into the form ScheduleTaskCommand builds names in (trimmed, lower case in
     * Locale.US), so a name set by hand compares equal to a built one.
     */
    fun normalize() {
        name = name.trim().lowercase(Locale.US)
    }
}
