/*
 * Builds ApiKeyRepository for Koin with an ingestion client resolved from the calling scope, then
 * sets its testing flag to true before returning it.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.ApiKeyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiKeyRepositoryDefinition : Function2<Scope, ParametersHolder, ApiKeyRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiKeyRepository {
        // scope.get() takes its type from the constructor parameter, and Koin throws if that type
        // has no loaded binding.
        return ApiKeyRepository(ingestionClient = scope.get())
            .apply { testing = true }
    }
}
