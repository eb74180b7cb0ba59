/*
 * Creates NoSignalMNSIRepository for Koin from the no-signal DAO in the calling scope, then sets
 * its testing flag. MNSIRepository's definition resolves this repository, so both must load into
 * one Koin application.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoSignalMnsiRepositoryDefinition : Function2<Scope, ParametersHolder, NoSignalMNSIRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoSignalMNSIRepository {
        return NoSignalMNSIRepository(
            noSignalMNSIDao = scope.get()
        ).apply { testing = true }
    }
}
