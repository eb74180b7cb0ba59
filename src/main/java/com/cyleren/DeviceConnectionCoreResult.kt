/*
 * Holds a connection's id, start time and sent and received byte totals, also split by Wi-Fi and
 * cellular.
 */
package com.cyleren

data class DeviceConnectionCoreResult (
    val id : String?,
    val startTime : Long?,
    val connectionTxBytes : Long?,
    val connectionTxBytesWifi : Long?,
    val connectionTxBytesCell : Long?,
    val connectionRxBytes : Long?,
    val connectionRxBytesWifi : Long?,
    val connectionRxBytesCell : Long?
)
