/*
 * Hands the stored cell location, with the owner's current subscription id, to the owner's cell
 * info store from a suspending collect.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.CellLocation

internal class CellLocationForNoReadPhone(
    private val owner: NoReadPhoneTelephonyCallback,
    private val cellLocation: CellLocation
) {
    suspend fun collect() {
        owner.cellInfoStore.updateCellLocation(owner.subscriptionId, cellLocation)
    }
}
