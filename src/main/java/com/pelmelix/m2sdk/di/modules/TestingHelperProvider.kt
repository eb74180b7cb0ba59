/*
 * Creates a new TestingHelper with no dependencies, ignoring the scope and parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.testing.business.TestingHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TestingHelperProvider = { _: Scope, _: ParametersHolder ->
    TestingHelper()
}
