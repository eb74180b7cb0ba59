/*
 * Wraps Koin lookup of the WifiCollectionOrchestrator as a function, so each call resolves it
 * afresh.
 */
package com.pelmelix.m2sdk.data_collection

import com.pelmelix.m2sdk.core.setup.KoinLocator
import com.pelmelix.m2sdk.data_collection.wifi.WifiCollectionOrchestrator
import org.koin.core.component.KoinComponent

internal class KoinInjectWifiService(private val koinComponent: KoinComponent) : () -> WifiCollectionOrchestrator {
    override fun invoke(): WifiCollectionOrchestrator {
        // Uses the container that KoinLocator returns for koinComponent.
        return KoinLocator.getKoin(koinComponent).get()
    }
}
