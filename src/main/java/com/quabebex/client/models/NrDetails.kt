/*
 * Holds one NR cell's identity and signal readings as a record that kotlinx.serialization can
 * encode and decode.
 */
package com.quabebex.client.models

import kotlinx.serialization.Serializable

/**
 * Only Bands, CsiCqiReport, Mcc and Mnc accept null; every other field must be present.
 */
@Serializable
data class NrDetails(
    val AsuLevel: Int,
    val Bands: IntArray?,
    val CsiCqiReport: MutableList<Int>?,
    val CsiRsrp: Int,
    val Level: Int,
    val Mcc: Int?,
    val Mnc: Int?,
    val Nci: Long,
    val NrArfcn: Int,
    val Pci: Int,
    val Snr: Int,
    val SsRsrp: Int,
    val SsRsrq: Int,
    val Tac: Int
)
