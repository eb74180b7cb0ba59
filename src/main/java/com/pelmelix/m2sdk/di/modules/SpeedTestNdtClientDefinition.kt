/*
 * Builds a SpeedTestNDTApiClient for Koin from the NetworkFactory in the calling scope; any
 * parameters passed at resolution time are ignored.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.network.NetworkFactory
import com.pelmelix.m2sdk.speed_test.SpeedTestNDTApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SpeedTestNdtClientDefinition : Function2<Scope, ParametersHolder, SpeedTestNDTApiClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SpeedTestNDTApiClient = SpeedTestNDTApiClient(
        networkFactory = scope.get<NetworkFactory>()
    )
    companion object {
        // Holds no state, so this one shared instance can be handed to Koin as the definition.
        val instance = SpeedTestNdtClientDefinition()
    }
}
