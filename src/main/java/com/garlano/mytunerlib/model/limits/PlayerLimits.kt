package com.garlano.mytunerlib.model.limits

/**
 * Parámetros de límites con sus valores por defecto.
 */
data class PlayerLimits(
    val enabled: Boolean,
    val minBytes: Long,
    val graceMs: Int,
    val switchWeight: Float,
    val timeoutExtraMs: Long,
    val maxTimeoutMs: Long,
    val minActivityMs: Long,
    val probeDeadlineMs: Long,
    val graceWindowMs: Long,
    val stretchLimitMs: Long,
    val timeoutSec: Long?,
    val ratioMax: Long,
    val startDeadlineMs: Long,
    val loadThresholdMs: Float,
    val retryLimit: Long,
    val maxStreakWallclockSec: Float
) {
    // Cada argumento nulo toma su valor por defecto; timeoutSec se pasa tal cual.
    constructor(
        enabled: Boolean?,
        minBytes: Long?,
        graceMs: Int?,
        switchWeight: Float?,
        timeoutExtraMs: Long?,
        maxTimeoutMs: Long?,
        minActivityMs: Long?,
        probeDeadlineMs: Long?,
        graceWindowMs: Long?,
        stretchLimitMs: Long?,
        timeoutSec: Long?,
        ratioMax: Long?,
        startDeadlineMs: Long?,
        loadThresholdMs: Float?,
        retryLimit: Long?,
        maxStreakWallclockSec: Float?
    ) : this(
        enabled ?: false,
        minBytes ?: 21917020L,
        graceMs ?: 102,
        switchWeight ?: 2100.0F,
        timeoutExtraMs ?: 189060L,
        maxTimeoutMs ?: 43293053L,
        minActivityMs ?: 21605266L,
        probeDeadlineMs ?: 42849403L,
        graceWindowMs ?: 7352565L,
        stretchLimitMs ?: 259261048L,
        timeoutSec,
        ratioMax ?: 15552000656L,
        startDeadlineMs ?: 21600527L,
        loadThresholdMs ?: 259.821F,
        retryLimit ?: 50589772L,
        maxStreakWallclockSec ?: 1000.0F
    )
}
