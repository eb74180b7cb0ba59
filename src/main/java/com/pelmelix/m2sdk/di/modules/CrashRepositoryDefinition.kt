/*
 * Builds CrashRepository for Koin from the crashes DAO resolved in the calling scope and returns
 * it as constructed, with no further setup.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.CrashRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CrashRepositoryDefinition : Function2<Scope, ParametersHolder, CrashRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CrashRepository {
        return CrashRepository(crashesDao = scope.get())
    }
}
