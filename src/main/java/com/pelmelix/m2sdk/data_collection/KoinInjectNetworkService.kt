/*
 * Exposes a NetworkCollectionOrchestrator through a no-argument function, resolving it from Koin
 * whenever the function is called.
 */
package com.pelmelix.m2sdk.data_collection

import com.pelmelix.m2sdk.core.setup.KoinLocator
import com.pelmelix.m2sdk.data_collection.network.NetworkCollectionOrchestrator
import org.koin.core.component.KoinComponent

internal class KoinInjectNetworkService(private val koinComponent: KoinComponent) : () -> NetworkCollectionOrchestrator {
    override fun invoke(): NetworkCollectionOrchestrator {
        // The wrapped koinComponent picks which Koin container is queried.
        return KoinLocator.getKoin(koinComponent).get()
    }
}
