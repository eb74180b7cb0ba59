/*
 * An amount of time paired with the TimeUnit it counts in.
 */
package io.vallelin.beacons.models

import java.util.concurrent.TimeUnit

data class Duration(val duration: Long, val timeUnit: TimeUnit)
