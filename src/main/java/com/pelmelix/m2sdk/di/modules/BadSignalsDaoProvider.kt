/*
 * Resolves the SDKDatabase from the Koin scope and returns its bad signals DAO.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.SDKDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BadSignalsDaoProvider = { scope: Scope, _: ParametersHolder ->
    scope.get<SDKDatabase>().badSignalsDao()
}
