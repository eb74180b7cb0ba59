/*
 * Hands the stored service state, with the owner's current subscription id, to the owner's cell
 * info store from a suspending collect.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.ServiceState

internal class ServiceStateForNoReadPhone(
    private val owner: NoReadPhoneTelephonyCallback,
    private val serviceState: ServiceState
) {
    suspend fun collect() {
        owner.cellInfoStore.updateServiceState(owner.subscriptionId, serviceState)
    }
}
