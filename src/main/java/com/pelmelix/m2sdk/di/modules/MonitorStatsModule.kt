/*
 * Registers one MonitorStatsManager per Koin context, built from the Context and the CounterDao
 * singleton supplied by the database module.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsManager
import org.koin.dsl.module

internal val MonitorStatsModule = module {
    single { MonitorStatsManager(
        get<Context>(),
        get<CounterDao>()
    ) }
}
