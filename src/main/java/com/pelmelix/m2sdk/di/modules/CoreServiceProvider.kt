/*
 * Builds CoreServices from seven repositories resolved from the Koin scope, ignoring any call
 * parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.core.CoreServices
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position, so their order must match the CoreServices constructor; each
 * repository is shared or fresh according to its own single or factory registration in
 * RepositoryModule.
 */
val CoreServiceProvider = { scope: Scope, _: ParametersHolder ->
    CoreServices(
        scope.get<LocationRepository>(),
        scope.get<MNSIRepository>(),
        scope.get<NoSignalMNSIRepository>(),
        scope.get<WifiRepository>(),
        scope.get<NDTRepository>(),
        scope.get<BadSignalsRepository>(),
        scope.get<DeviceRepository>()
    )
}
