/*
 * Registers the data-collection types as Koin singletons: network, location, Wi-Fi, data usage,
 * the subscription factory, the cell technology strategies and the cell info collector, each built
 * by the definition passed beside it. Koin builds a singleton only when its type is first
 * resolved, not in the order of these lines, and resolves that instance's own dependencies then.
 * No type is bound twice, so no binding overrides another.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.datausage.DataUsageCollector
import com.pelmelix.m2sdk.data_collection.datausage.DataUsageTracker
import com.pelmelix.m2sdk.data_collection.factory.SubscriptionComponentFactory
import com.pelmelix.m2sdk.data_collection.location.LocationCollectorManager
import com.pelmelix.m2sdk.data_collection.location.LocationTracker
import com.pelmelix.m2sdk.data_collection.network.NetworkDataCollector
import com.pelmelix.m2sdk.data_collection.network.NetworkMonitor
import com.pelmelix.m2sdk.data_collection.network.NetworkStateCollector
import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellInfoStrategyGsmMin29
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellInfoStrategyLteMin26
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyEight
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyF
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyFour
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyG
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyK
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyL
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyNine
import com.pelmelix.m2sdk.data_collection.wifi.WifiCollectionOrchestrator
import com.pelmelix.m2sdk.data_collection.wifi.WifiScanner
import org.koin.dsl.module

/**
 * Being internal, the module can only be loaded from inside this compile module, and it must be
 * loaded into a started Koin application before any of these types can be injected.
 */
internal val DataCollectionModule = module {

    // The type argument is the lookup key for get() or inject(), and only that exact type matches
    // unless further types are bound.
    single<NetworkDataCollector>(definition = NetworkDataCollectorDefinition)
    single<LocationCollectorManager>(definition = LocationCollectorDefinition)
    single<WifiCollectionOrchestrator>(definition = WifiCollectorDefinition)
    single<SubscriptionComponentFactory>(definition = DataFactoryDefinition)

    single<NetworkMonitor>(definition = NetworkMonitorDefinition)
    single<LocationTracker>(definition = LocationTrackerDefinition)
    single<NetworkStateCollector>(definition = LocationUpdaterDefinition)
    single<WifiScanner>(definition = WifiScannerDefinition)
    single<DataUsageCollector>(definition = DataUsageCollectorDefinition)
    // This definition is read from an instance property rather than passed directly. Either form
    // must be Koin's definition type, a function on Scope taking ParametersHolder and returning
    // the bound type.
    single<DataUsageTracker>(definition = DataUsageTrackerDefinition.instance)

    // Cell Technology Strategies
    single<CellTechnologyStrategyF>(definition = CellTechStrategyFDefinition.instance)
    // Each strategy is keyed by its own concrete class, so code that takes a strategy must request
    // that exact class.
    single<CellTechnologyStrategyG>(definition = CellTechStrategyGDefinition.instance)
    single<CellInfoStrategyGsmMin29>(definition = CellTechStrategyHDefinition.instance)
    single<CellTechnologyStrategyFour>(definition = CellTechStrategyIDefinition.instance)
    single<CellInfoStrategyLteMin26>(definition = CellTechStrategyJDefinition.instance)
    single<CellTechnologyStrategyK>(definition = CellTechStrategyKDefinition.instance)

    // These three definitions are passed directly, without instance, like the collector bindings
    // above.
    single<CellTechnologyStrategyL>(definition = ContextCellStrategyDefinition)
    single<CellTechnologyStrategyEight>(definition = ContextSignalStrategyDefinition)
    single<CellTechnologyStrategyNine>(definition = ContextCellOperatorStrategyDefinition)

    // Cell Info Collector
    single<CellInfoCollector>(definition = CellStrategyListDefinition)
}
