/*
 * Assembles a NetworkDataCollector from seven dependencies that Koin resolves by type, such as the
 * CellInfoCollector that CellStrategyListDefinition can supply. Each of these types needs a
 * registered definition.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.NetworkDataCollector
import org.koin.core.definition.Definition

internal val NetworkMonitorDefinition: Definition<NetworkDataCollector> = {
    NetworkDataCollector(
        context = get(),
        mnsiRepository = get(),
        noSignalMNSIRepository = get(),
        cellInfoCollector = get(),
        locationRepository = get(),
        locationCollectorManager = get(),
        speedTestManager = get()
    )
}
