/*
 * Builds a MonitorStatsLoggerApiClient for Koin from two dependencies resolved in the calling
 * scope, the NetworkFactory and the Context. Both must be registered, or resolution fails.
 * Call-time parameters are ignored.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsLoggerApiClient
import com.pelmelix.m2sdk.network.NetworkFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MonitorStatsLoggerDefinition : Function2<Scope, ParametersHolder, MonitorStatsLoggerApiClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MonitorStatsLoggerApiClient = MonitorStatsLoggerApiClient(
        networkFactory = scope.get<NetworkFactory>(),
        context = scope.get<Context>()
    )
    companion object {
        // Holds no state, so one shared instance is enough.
        val instance = MonitorStatsLoggerDefinition()
    }
}
