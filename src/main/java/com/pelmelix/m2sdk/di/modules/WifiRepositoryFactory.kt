/*
 * Builds a WifiRepository on the WifiDao from the scope and switches it into testing mode before
 * returning it.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.database.daos.WifiDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WifiRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    WifiRepository(
        scope.get<WifiDao>()
    ).apply {
        setTesting(true)
    }
}
