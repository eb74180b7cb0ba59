/*
 * Supplies a CellInfoCollector built around one list of TechnologyStrategy objects, each resolved
 * from the Koin scope when the collector is created. The list holds nine strategies: CDMA, GSM,
 * LTE and WCDMA cell info strategies plus three context strategies. Every one of those types needs
 * its own Koin definition, or building the collector fails.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellInfoStrategyCdma
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellInfoStrategyGsm
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellInfoStrategyGsmMin29
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellInfoStrategyLte
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellInfoStrategyLteMin26
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellInfoStrategyWcdma
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.ContextCellOperatorStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.ContextCellStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.ContextSignalStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategy
import org.koin.core.definition.Definition

/**
 * Strategies enter the list in the order written, so the collector receives the
 * technology-specific ones first and the three context strategies last.
 */
internal val CellStrategyListDefinition: Definition<CellInfoCollector> = {
    CellInfoCollector(
        listOf<TechnologyStrategy>(
            get<CellInfoStrategyCdma>(),
            get<CellInfoStrategyGsm>(),
            get<CellInfoStrategyGsmMin29>(),
            get<CellInfoStrategyLte>(),
            get<CellInfoStrategyLteMin26>(),
            get<CellInfoStrategyWcdma>(),
            get<ContextCellStrategy>(),
            get<ContextSignalStrategy>(),
            get<ContextCellOperatorStrategy>()
        )
    )
}
