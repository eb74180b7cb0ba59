/*
 * Hands the stored cell list, with the owner's subscription id, to the owner's cell info store.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.CellInfo

internal class CellInfoListForApi30(
    private val owner: Api30NetworkInfo,
    private val cellList: List<CellInfo>
) {
    suspend fun collect() {
        owner.cellInfoStore.updateCellList(owner.subscriptionId, cellList)
    }
}
