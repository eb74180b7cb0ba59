/*
 * Registers the SDK repositories with Koin, mixing shared singletons and per-request factories,
 * with WifiRepository built by a custom factory.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.ApiKeyRepository
import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val RepositoryModule = module {

    // singleOf resolves the constructor arguments from the container and keeps one instance per
    // Koin application.
    singleOf(::LocationRepository)

    singleOf(::DeviceRepository)

    // factoryOf builds a fresh instance on every resolution, so callers never share one of these
    // repositories.
    factoryOf(::ApiKeyRepository)
    factoryOf(::NDTRepository)

    singleOf(::MNSIRepository)

    factoryOf(::BadSignalsRepository)
    factoryOf(::NoSignalMNSIRepository)

    // Repository needs to explicitly set testing
    factory<WifiRepository>(definition = WifiRepositoryFactory)
}
