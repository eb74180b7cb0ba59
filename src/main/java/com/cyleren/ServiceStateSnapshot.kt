package com.cyleren

/** The service state of the serving network and three of its readings (null when unknown). */
data class ServiceStateSnapshot(
    val state: Int,
    val firstReading: Int?,
    val secondReading: Int?,
    val thirdReading: Int?,
)
