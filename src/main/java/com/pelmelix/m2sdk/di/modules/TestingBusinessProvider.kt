/*
 * Creates a new TestingBusinessLogic with no dependencies, ignoring the scope and parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.testing.business.TestingBusinessLogic
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TestingBusinessProvider = { _: Scope, _: ParametersHolder ->
    TestingBusinessLogic()
}
