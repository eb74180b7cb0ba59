/*
 * Immutable record of one network connection: its timing, serving cell or Wi-Fi access point, SIM
 * operator, roaming state and byte counters taken at its start.
 */
package com.cyleren

import java.util.UUID

/**
 * Every field except startTime has a default, so startTime must always be passed, even as null; a
 * new instance gets a random UUID string as its id unless one is given.
 */
data class DeviceConnection(
    val id: String = UUID.randomUUID().toString(),
    val type: Int? = null,
    val mobileSubtype: Int? = null,
    val startTime: Long?,
    val endTime: Long? = null,
    val cellTower: CellTower? = null,
    val wifiBssid: String? = null,
    val wifiSsid: String? = null,
    val isRoaming: Boolean = false,
    val locationCoreResult: LocationCoreResult? = null,
    val simOperator: String? = null,
    val simOperatorName: String? = null,
    val nrState: Int? = null,
    val lastTaskTime: Long? = null,
    val initialTxBytes: Long? = null,
    val initialTxBytesWifi: Long? = null,
    val initialTxBytesCell: Long? = null,
    val initialRxBytes: Long? = null,
    val initialRxBytesWifi: Long? = null,
    val initialRxBytesCell: Long? = null
)
