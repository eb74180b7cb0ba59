/*
 * Hands the stored signal strength, with the owner's subscription id, to the owner's cell info
 * store; collect must run inside a coroutine.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.SignalStrength

internal class SignalStrengthForApi30(
    private val owner: Api30NetworkInfo,
    private val signalStrength: SignalStrength
) {
    suspend fun collect() {
        owner.cellInfoStore.updateSignalStrength(owner.subscriptionId, signalStrength)
    }
}
