/*
 * Creates a new SetupManager without resolving anything from the scope.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.core.setup.SetupManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SetupProvider = { _: Scope, _: ParametersHolder ->
    SetupManager()
}
