/*
 * Supplies a NetworkCollectionOrchestrator, constructed without arguments, whenever Koin invokes
 * this definition lambda.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.NetworkCollectionOrchestrator
import org.koin.core.definition.Definition

internal val NetworkDataCollectorDefinition: Definition<NetworkCollectionOrchestrator> = {
    NetworkCollectionOrchestrator()
}
