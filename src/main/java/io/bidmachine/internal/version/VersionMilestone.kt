/*
 * Immutable snapshot pairing a version with its session count, session timestamps and session
 * durations.
 */
package io.bidmachine.internal.version

import io.bidmachine.util.version.Version

data class VersionMilestone(
    val version: Version,
    val sessionCount: Int,
    val firstSessionTime: Long,
    val lastSessionTime: Long,
    val currentSessionDuration: Long,
    val lastSessionDuration: Long,
)
