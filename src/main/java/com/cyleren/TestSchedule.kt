package com.cyleren

/** When the config's tests run: the start, the interval (ms) and the mode. */
data class TestSchedule(val start: Long, val interval: Long, val mode: ScheduleMode)
