/*
 * Hands the stored cell list to the owner's cell info store, with the subscription id read when
 * collect runs.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.CellInfo

internal class CellInfoListForModernCallback(
    private val owner: ModernTelephonyCallback,
    private val cellList: List<CellInfo>
) {
    suspend fun collect() {
        owner.cellInfoStore.updateCellList(owner.subscriptionId, cellList)
    }
}
