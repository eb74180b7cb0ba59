/*
 * Builds a CellTechnologyStrategyFour for Koin from the scope's Context; resolution fails if no
 * Context is registered, and call-time parameters are unused.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyFour
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CellTechStrategyIDefinition : Function2<Scope, ParametersHolder, CellTechnologyStrategyFour> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CellTechnologyStrategyFour = CellTechnologyStrategyFour(
        context = scope.get<Context>()
    )
    companion object {
        // Holds no state, so this one shared instance can serve as the registered definition.
        val instance = CellTechStrategyIDefinition()
    }
}
