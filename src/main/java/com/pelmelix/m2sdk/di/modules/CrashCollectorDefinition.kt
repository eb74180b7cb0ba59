/*
 * Koin definition that creates a CrashCollector with no constructor arguments, so it resolves
 * nothing from the scope.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.logger.CrashCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CrashCollectorDefinition : Function2<Scope, ParametersHolder, CrashCollector> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CrashCollector {
        return CrashCollector()
    }
}
