/*
 * Builds BadSignalsRepository for Koin around the bad-signals DAO resolved from the calling scope,
 * then sets its testing flag; MNSIRepository's definition resolves this binding in turn.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BadSignalsRepositoryDefinition : Function2<Scope, ParametersHolder, BadSignalsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BadSignalsRepository {
        return BadSignalsRepository(
            badSignalsDao = scope.get()
        ).apply { testing = true }
    }
}
