/*
 * Hands the stored service state, with the owner's subscription id, to the owner's cell info
 * store; collect must run inside a coroutine.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.ServiceState

internal class ServiceStateForApi30(
    private val owner: Api30NetworkInfo,
    private val serviceState: ServiceState
) {
    suspend fun collect() {
        owner.cellInfoStore.updateServiceState(owner.subscriptionId, serviceState)
    }
}
