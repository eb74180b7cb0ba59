/*
 * Koin module holding the crash collector and crash repository as singles, each built lazily by
 * its definition object.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.CrashRepository
import com.pelmelix.m2sdk.logger.CrashCollector
import org.koin.dsl.module

internal val CrashModule = module {
    single<CrashCollector>(definition = CrashCollectorDefinition)
    single<CrashRepository>(definition = CrashRepositoryDefinition)
}
