/*
 * Hands the stored display info, with the owner's subscription id, to the owner's cell info store;
 * collect does not suspend.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.TelephonyDisplayInfo

internal class DisplayInfoForApi30(
    private val owner: Api30NetworkInfo,
    private val displayInfo: TelephonyDisplayInfo
) {
    fun collect() {
        owner.cellInfoStore.updateDisplayInfo(owner.subscriptionId, displayInfo)
    }
}
