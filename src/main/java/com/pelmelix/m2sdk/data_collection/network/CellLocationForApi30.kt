/*
 * Hands the stored cell location, with the owner's subscription id, to the owner's cell info
 * store; collect must run inside a coroutine.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.CellLocation

internal class CellLocationForApi30(
    private val owner: Api30NetworkInfo,
    private val cellLocation: CellLocation
) {
    suspend fun collect() {
        owner.cellInfoStore.updateCellLocation(owner.subscriptionId, cellLocation)
    }
}
