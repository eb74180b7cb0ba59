/*
 * Groups one nullable M2ComponentAccess for each of nine areas, from m2_config to sdk_state; none
 * has a default, so a Kotlin caller must pass all nine.
 */
package com.pelmelix.m2sdk.configuration.remote_config

data class M2DataAccess(
    val m2_config: M2ComponentAccess?,
    val wifi: M2ComponentAccess?,
    val no_signal: M2ComponentAccess?,
    val bad_signals: M2ComponentAccess?,
    val speed_test: M2ComponentAccess?,
    val location: M2ComponentAccess?,
    val mnsi: M2ComponentAccess?,
    val device: M2ComponentAccess?,
    val sdk_state: M2ComponentAccess?
)
