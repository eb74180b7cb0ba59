package com.cyleren

/** How the tests of the config are scheduled. */
enum class ScheduleMode { DEFAULT }
