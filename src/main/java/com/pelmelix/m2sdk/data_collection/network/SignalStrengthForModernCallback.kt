/*
 * Hands the stored signal strength, with the owner's current subscription id, to the owner's cell
 * info store from a suspending collect.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.SignalStrength

internal class SignalStrengthForModernCallback(
    private val owner: ModernTelephonyCallback,
    private val signalStrength: SignalStrength
) {
    suspend fun collect() {
        owner.cellInfoStore.updateSignalStrength(owner.subscriptionId, signalStrength)
    }
}
