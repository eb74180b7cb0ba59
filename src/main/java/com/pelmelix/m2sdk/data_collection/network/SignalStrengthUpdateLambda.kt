/*
 * Passes a received signal strength to the callback's cell info store, keyed by that callback's
 * subscription id, when run as a coroutine body.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.telephony.SignalStrength
import kotlinx.coroutines.CoroutineScope

internal class SignalStrengthUpdateLambda(
    val params: NoReadPhoneTelephonyCallback,
    val strength: SignalStrength
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        params.cellInfoStore.updateSignalStrength(
            params.subscriptionId,
            strength
        )
    }
}
