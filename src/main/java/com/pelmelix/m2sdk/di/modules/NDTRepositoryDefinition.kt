/*
 * Builds NDTRepository for Koin around the NDT DAO resolved from the calling scope, and sets its
 * testing flag before handing it back.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.NDTRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NDTRepositoryDefinition : Function2<Scope, ParametersHolder, NDTRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NDTRepository {
        return NDTRepository(
            ndtDao = scope.get()
        ).apply { testing = true }
    }
}
