/*
 * Builds an IngestionApiClientOne for Koin from the NetworkFactory in the calling scope; any
 * parameters passed at resolution time are ignored.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClientOne
import com.pelmelix.m2sdk.network.NetworkFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IngestionClientADefinition : Function2<Scope, ParametersHolder, IngestionApiClientOne> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): IngestionApiClientOne = IngestionApiClientOne(
        networkFactory = scope.get<NetworkFactory>()
    )
    companion object {
        // Holds no state, so this one shared instance can be handed to Koin as the definition.
        val instance = IngestionClientADefinition()
    }
}
