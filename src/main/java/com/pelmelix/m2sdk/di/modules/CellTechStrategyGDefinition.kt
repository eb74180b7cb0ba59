/*
 * Builds a CellTechnologyStrategyG for Koin from the scope's Context; resolution fails if no
 * Context is registered, and call-time parameters are unused.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyG
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CellTechStrategyGDefinition : Function2<Scope, ParametersHolder, CellTechnologyStrategyG> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CellTechnologyStrategyG = CellTechnologyStrategyG(
        context = scope.get<Context>()
    )
    companion object {
        // Holds no state, so this one shared instance can serve as the registered definition.
        val instance = CellTechStrategyGDefinition()
    }
}
