/*
 * Creates a ContextCellOperatorStrategy, passing in its single constructor dependency, which Koin
 * resolves by type from the current scope.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.ContextCellOperatorStrategy
import org.koin.core.definition.Definition

internal val ContextCellOperatorStrategyDefinition: Definition<ContextCellOperatorStrategy> = {
    ContextCellOperatorStrategy(get())
}
