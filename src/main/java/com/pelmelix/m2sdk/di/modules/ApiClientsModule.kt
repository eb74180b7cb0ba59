package com.pelmelix.m2sdk.di.modules

import org.koin.dsl.module

/**
 * A Koin module named [ApiClientsModule] providing factory definitions for various API clients.
 *
 * This module centralizes the creation of API clients used for different purposes, such as logging,
 * data ingestion, and speed testing.
 */
internal val ApiClientsModule = module {
    // factory: every lookup builds a fresh client, so no instance is shared.
    factory(definition = MonitorStatsLoggerDefinition)

    factory(definition = IngestionApiClientDefinition)
    factory(definition = ApiKeyIngestionClientDefinition)
    factory(definition = DeviceIngestionClientDefinition)

    // Changing any of these to single would share one client everywhere.
    factory(definition = SecondaryIngestionClientDefinition)
    factory(definition = SpeedTestNdtClientDefinition)
}
