/*
 * Hands the stored display info, with the subscription id read when collect runs, to the owner's
 * cell info store, without suspending.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.TelephonyDisplayInfo

internal class DisplayInfoForNoReadPhone(
    private val owner: NoReadPhoneTelephonyCallback,
    private val displayInfo: TelephonyDisplayInfo
) {
    fun collect() {
        owner.cellInfoStore.updateDisplayInfo(owner.subscriptionId, displayInfo)
    }
}
