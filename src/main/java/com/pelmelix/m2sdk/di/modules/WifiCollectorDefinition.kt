/*
 * Creates a WifiCollectionOrchestrator from a wifi scanner and a data usage manager, both resolved
 * from Koin by type.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.wifi.WifiCollectionOrchestrator
import org.koin.core.definition.Definition

internal val WifiCollectorDefinition: Definition<WifiCollectionOrchestrator> = {
    WifiCollectionOrchestrator(
        wifiScanner = get(),
        dataUsageManager = get()
    )
}
