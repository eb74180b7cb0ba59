/*
 * Creates a LocationCollectionOrchestrator without dependencies; Koin calls this lambda whenever
 * it needs an instance.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.location.LocationCollectionOrchestrator
import org.koin.core.definition.Definition

internal val LocationCollectorDefinition: Definition<LocationCollectionOrchestrator> = {
    LocationCollectionOrchestrator()
}
