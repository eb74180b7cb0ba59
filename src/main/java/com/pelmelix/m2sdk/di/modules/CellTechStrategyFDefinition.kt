/*
 * Builds a CellTechnologyStrategyF for Koin by resolving the Context from the calling scope; any
 * parameters passed at resolution time are ignored.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyF
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CellTechStrategyFDefinition : Function2<Scope, ParametersHolder, CellTechnologyStrategyF> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CellTechnologyStrategyF = CellTechnologyStrategyF(
        context = scope.get<Context>()
    )
    companion object {
        // Holds no state, so this one shared instance can be handed to Koin as the definition.
        val instance = CellTechStrategyFDefinition()
    }
}
