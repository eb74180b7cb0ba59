/*
 * Builds a CellInfoStrategyLteMin26 for Koin by resolving the Context from the calling scope; any
 * parameters passed at resolution time are ignored.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellInfoStrategyLteMin26
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CellTechStrategyJDefinition : Function2<Scope, ParametersHolder, CellInfoStrategyLteMin26> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CellInfoStrategyLteMin26 = CellInfoStrategyLteMin26(
        context = scope.get<Context>()
    )
    companion object {
        // Holds no state, so this one shared instance can be handed to Koin as the definition.
        val instance = CellTechStrategyJDefinition()
    }
}
