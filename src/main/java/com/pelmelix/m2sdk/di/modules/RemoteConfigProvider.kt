/*
 * Creates a new RemoteConfigManager with no dependencies, ignoring the scope and parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.configuration.remote_config.RemoteConfigManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RemoteConfigProvider = { _: Scope, _: ParametersHolder ->
    RemoteConfigManager()
}
