/*
 * Builds DeviceRepository for Koin from an ingestion client and a context, both resolved from the
 * calling scope, then sets its testing flag before returning it.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceRepositoryDefinition : Function2<Scope, ParametersHolder, DeviceRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceRepository {
        return DeviceRepository(
            ingestionClient = scope.get(),
            context = scope.get()
        ).apply { testing = true }
    }
}
