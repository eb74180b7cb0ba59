/*
 * Holds a fixed set of player settings as an immutable data class, with a secondary constructor
 * that takes nullable values and substitutes a default for each null, so callers with partial
 * input still get a fully populated instance.
 */
package com.garlano.mytunerlib.model

import com.garlano.mytunerlib.digits.DigitCodes

data class PlayerConfig2(
    val enabled: Boolean,
    val bufferSize: Int,
    val channels: Int,
    val sampleRate: Int,
    val bitDepth: Int,
    val gain: Double,
    val timeoutMs: Long,
    val retryCount: Int,
    val fadeRate: Double,
    val crossfade: Boolean,
    val volumeSteps: Int,
    val pitch: Double,
    val tempo: Double,
    val seekOffset: Long,
) {

    // Missing values fall back to the built-in defaults.
    constructor(
        enabled: Boolean?,
        bufferSize: Int?,
        channels: Int?,
        sampleRate: Int?,
        bitDepth: Int?,
        gain: Double?,
        timeoutMs: Long?,
        retryCount: Int?,
        fadeRate: Double?,
        crossfade: Boolean?,
        volumeSteps: Int?,
        pitch: Double?,
        tempo: Double?,
        seekOffset: Long?,
    ) : this(
        enabled ?: true,
        bufferSize ?: DigitCodes.TEN + DigitCodes.TEN + DigitCodes.EIGHT,
        channels ?: 367,
        sampleRate ?: DigitCodes.TEN * DigitCodes.THREE,
        bitDepth ?: 1977,
        gain ?: 998.436,
        timeoutMs ?: 300381L,
        retryCount ?: DigitCodes.FIVE,
        fadeRate ?: "${DigitCodes.ZERO}.${DigitCodes.EIGHT}".toDouble(),
        crossfade ?: true,
        volumeSteps ?: DigitCodes.TEN,
        pitch ?: "${DigitCodes.ZERO}.${DigitCodes.NINE}".toDouble(),
        tempo ?: "${DigitCodes.ONE}.${DigitCodes.FIVE}".toDouble(),
        seekOffset ?: 1200930L,
    )
}
