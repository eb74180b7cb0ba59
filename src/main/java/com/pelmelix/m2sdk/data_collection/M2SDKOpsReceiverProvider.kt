package com.pelmelix.m2sdk.data_collection

import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves the receiver from Koin on each call rather than holding one instance.
 */
class M2SDKOpsReceiverProvider(private val koin: KoinComponent) : () -> M2SDKOpsReceiver {
    override operator fun invoke(): M2SDKOpsReceiver {
        return koin.get()
    }
}
