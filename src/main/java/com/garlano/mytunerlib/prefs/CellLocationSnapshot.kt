/*
 * Immutable value for a single cell location reading; only the three trailing strings may be null.
 */
package com.garlano.mytunerlib.prefs

internal data class CellLocationSnapshot(
    val latitude: Double,
    val longitude: Double,
    val mcc: Int,
    val mnc: Int,
    val cellId: androidx.media3.container.g,
    val timestamp: Long,
    val carrierName: String?,
    val simOperator: String?,
    val operatorCode: String?,
)
