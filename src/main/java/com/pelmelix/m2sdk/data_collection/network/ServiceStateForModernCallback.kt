/*
 * Hands the stored service state to the owner's cell info store, with the subscription id read at
 * collect time, not at construction.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.ServiceState

internal class ServiceStateForModernCallback(
    private val owner: ModernTelephonyCallback,
    private val serviceState: ServiceState
) {
    suspend fun collect() {
        owner.cellInfoStore.updateServiceState(owner.subscriptionId, serviceState)
    }
}
