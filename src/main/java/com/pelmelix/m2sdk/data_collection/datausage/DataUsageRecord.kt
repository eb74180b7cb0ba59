package com.pelmelix.m2sdk.data_collection.datausage

/**
 * Abstract data record containing timestamp and data usage
 */
internal abstract class DataUsageRecord(
    var id: Int,
    val timeStamp: Long,
    val rxBytes: Long,
    val txBytes: Long
) {
    /**
     * Uses the runtime subclass name, so each record type labels itself in logs.
     */
    override fun toString(): String {
        val recordType = this::class.simpleName
        return "$recordType(id=$id, timeStamp=$timeStamp, rx=$rxBytes, tx=$txBytes)"
    }
}
