/*
 * Resolves the SDKDatabase from the Koin scope and returns its location log DAO.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.SDKDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LocationLogDaoProvider = { scope: Scope, _: ParametersHolder ->
    scope.get<SDKDatabase>().locationLogDao()
}
