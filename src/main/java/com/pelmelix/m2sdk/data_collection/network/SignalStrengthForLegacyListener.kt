/*
 * Hands the stored signal strength to the owner's cell info store, with the subscription id read
 * at collect time, not at construction.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.SignalStrength

internal class SignalStrengthForLegacyListener(
    private val owner: LegacyPhoneStateListener,
    private val signalStrength: SignalStrength
) {
    suspend fun collect() {
        owner.cellInfoStore.updateSignalStrength(owner.subscriptionId, signalStrength)
    }
}
