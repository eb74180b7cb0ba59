/*
 * Hands the stored cell location to the owner's cell info store, with the subscription id read at
 * collect time, not at construction.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.CellLocation

internal class CellLocationForModernCallback(
    private val owner: ModernTelephonyCallback,
    private val cellLocation: CellLocation
) {
    suspend fun collect() {
        owner.cellInfoStore.updateCellLocation(owner.subscriptionId, cellLocation)
    }
}
