/*
 * Assembles MNSIRepository for Koin from seven scope lookups: the NDT, no-signal, Wi-Fi and
 * bad-signals repositories, its DAO, the ingestion client and a context. It then sets its testing
 * flag. Every lookup needs a loaded binding, or resolution throws.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MnsiRepositoryDefinition : Function2<Scope, ParametersHolder, MNSIRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MNSIRepository {
        return MNSIRepository(
            ndtRepository = scope.get(),
            noSignalMNSIRepository = scope.get(),
            wifiRepository = scope.get(),
            mnsiDao = scope.get(),
            ingestionClient = scope.get(),
            context = scope.get(),
            badSignalsRepository = scope.get()
        ).apply { testing = true }
    }
}
