/*
 * Hands the stored display info to the owner's cell info store from a non-suspending collect, so
 * plain callback code can call it.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.TelephonyDisplayInfo

internal class DisplayInfoForModernCallback(
    private val owner: ModernTelephonyCallback,
    private val displayInfo: TelephonyDisplayInfo
) {
    fun collect() {
        owner.cellInfoStore.updateDisplayInfo(owner.subscriptionId, displayInfo)
    }
}
