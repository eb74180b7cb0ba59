/*
 * Builds an IngestionApiClientTwo for Koin from the scope's NetworkFactory; resolution fails if
 * none is registered, and call-time parameters are unused.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClientTwo
import com.pelmelix.m2sdk.network.NetworkFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IngestionClientBDefinition : Function2<Scope, ParametersHolder, IngestionApiClientTwo> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): IngestionApiClientTwo = IngestionApiClientTwo(
        networkFactory = scope.get<NetworkFactory>()
    )
    companion object {
        // Holds no state, so this one shared instance can serve as the registered definition.
        val instance = IngestionClientBDefinition()
    }
}
